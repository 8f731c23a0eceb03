/*
 * Lets the user edit the criteria of a department collect search and hands the edited criteria
 * back to the activity that opened this screen. newInstance stores a DeptSearchContent in the
 * arguments, and onCreate copies its values into the fragment's string fields before onCreateView
 * shows them. Each arrow image opens a dialog or a child activity, and onActivityResult writes the
 * chosen value into both the field and its TextView. When the user confirms, returnResult builds a
 * new DeptSearchContent from the current fields, sets it as the activity result and finishes the
 * host activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerMultiSearchParams;
import com.velvenor.managebuilding.entity.DeptSearchContent;
import com.velvenor.managebuilding.entity.EnterpriseList;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class SearchDepatrtCollectFragment extends Fragment implements View.OnClickListener{

    /**
     * Argument-bundle keys. newInstance writes only EXTRA_VLAUE, and onCreate reads all five.
     */
    private static final String EXTRA_DEPTCODE = "com.velvenor.managebuilding." +
            "ui.SearchDepatrtCollectFragment.EXTRA_DEPTCODE";

    private static final String EXTRA_DEPTNAME = "com.velvenor.managebuilding." +
            "ui.SearchDepatrtCollectFragment.EXTRA_DEPTNAME";

    private static final String EXTRA_STARTDATE = "com.velvenor.managebuilding." +
            "ui.SearchDepatrtCollectFragment.EXTRA_STARTDATE";

    private static final String EXTRA_ENDDATE = "com.velvenor.managebuilding." +
            "ui.SearchDepatrtCollectFragment.EXTRA_ENDDATE";

    private static final String EXTRA_VLAUE = "com.velvenor.managebuilding." +
            "ui.SearchDepatrtCollectFragment.EXTRA_VLAUE";

    /**
     * The empty-string defaults last only until applyContent runs, which replaces each of these
     * fields with whatever the DeptSearchContent returns, null included.
     */
    private String deptCode = "";
    private String deptName = "";
    private String startDate = "";
    private String endDate = "";
    protected String contractId;
    protected String customerName = "";
    protected String customerId = "";
    protected String certificateCodes = "";
    protected String certificateNames = "";
    /**
     * contractName, jobNo and memberCode have no default; jobNo and memberCode are set only when a
     * request-4 result arrives.
     */
    protected String contractName;
    protected String jobNo;
    protected String memberCode;

    private TextView deptNameView;
    private TextView startDateView;
    private TextView endDateView;
    private TextView certificateNamesView;
    private TextView contractNameView;
    private TextView customerNameView;
    private ImageView deptArrow;
    private ImageView startDateArrow;
    private ImageView endDateArrow;
    private ImageView contractArrow;
    private ImageView certificateArrow;
    private ImageView customerArrow;

    /**
     * Kept as received from the arguments; returnResult builds a fresh object from the fields
     * instead of changing this one.
     */
    private DeptSearchContent searchContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The host must be a BaseVolleyActivity, or these casts throw. The Up arrow is shown only
        // when the manifest declares a parent activity.
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity)getActivity()).getSupportActionBar().setTitle(R.string.query);

        // Whatever these four extras hold, applyContent below overwrites the same four fields, so
        // the DeptSearchContent decides their final values.
        deptCode = (String) getArguments().getSerializable(EXTRA_DEPTCODE);
        deptName = (String) getArguments().getSerializable(EXTRA_DEPTNAME);
        startDate = (String) getArguments().getSerializable(EXTRA_STARTDATE);
        endDate = (String) getArguments().getSerializable(EXTRA_ENDDATE);
        searchContent = (DeptSearchContent) getArguments().getSerializable(EXTRA_VLAUE);
        // The arguments must hold a non-null DeptSearchContent under EXTRA_VLAUE, because
        // applyContent dereferences it at once.
        applyContent(searchContent);
        super.onCreate(savedInstanceState);
    }

    private void applyContent(DeptSearchContent searchContent) {
        deptCode = searchContent.getAppDeptCode();
        deptName = searchContent.getAppDeptName();
        startDate = searchContent.getStartDate();
        endDate = searchContent.getEndDate();
        contractId = searchContent.getContractId();
        contractName = searchContent.getContractName();
        customerName = searchContent.getCustomerName();
        customerId = searchContent.getCustomerId();
        certificateCodes = searchContent.getCertificateCodes();
        certificateNames = searchContent.getCertificateNames();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_menu_return, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Up navigation runs only when a parent is declared, which matches the check in
                // onCreate.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_ok:
                // Confirming ends the screen, because returnResult finishes the activity.
                returnResult();
                break;
            default:
                break;
        }
        return  super.onOptionsItemSelected(item);

    }

    /**
     * The constructor takes the fields in this exact order: department, dates, certificates,
     * contract, then customer. The extra key is spelled out in full and must match the key the
     * caller reads.
     */
    private void returnResult(){
        Intent i = new Intent();
        i.putExtra("com.velvenor.managebuilding.ui.DepartmentCollectListFragment.EXTRA_VLAUE", new DeptSearchContent(deptCode,deptName,startDate,endDate, certificateCodes,certificateNames,contractId,
                contractName, customerId,customerName));
        // RESULT_OK plus finish() deliver this intent to the caller's onActivityResult.
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup parent, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_search_depatrt, parent, false);

        // onCreate has already filled the fields, so bindViews can show them right away.
        bindViews(v);
        return v;
    }

    private void bindViews(View v) {
        deptNameView = (TextView) v.findViewById(R.id.textView_fragmentDepartmentCollectList_department);
        startDateView = (TextView) v.findViewById(R.id.textView_fragmentDepartmentCollectList_startTime);
        endDateView = (TextView) v.findViewById(R.id.textView_fragmentDepartmentCollectList_endTime);
        contractNameView = (TextView) v.findViewById(R.id.textView_fragmentDepartmentCollectList_belongContract);
        customerNameView = (TextView) v.findViewById(R.id.textView_fragmentDepartmentCollectList_customer);
        certificateNamesView = (TextView) v.findViewById(R.id.textView_fragmentDepartmentCollectList_certificateNames);

        deptArrow = (ImageView) v.findViewById(R.id.imageView_fragmentDepartmentCollectList_department);
        startDateArrow = (ImageView) v.findViewById(R.id.imageView_fragmentDepartmentCollectList_startTime);
        endDateArrow = (ImageView) v.findViewById(R.id.imageView_fragmentDepartmentCollectList_endTime);
        contractArrow = (ImageView) v.findViewById(R.id.imageView_fragmentDepartmentCollectList_belongContract);
        certificateArrow = (ImageView) v.findViewById(R.id.imageView_fragmentDepartmentCollectList_certificateNames);
        customerArrow = (ImageView) v.findViewById(R.id.imageView_fragmentDepartmentCollectList_customer);

        // Only the arrow images take clicks. The TextViews just display the current values.
        deptArrow.setOnClickListener(this);
        startDateArrow.setOnClickListener(this);
        endDateArrow.setOnClickListener(this);
        contractArrow.setOnClickListener(this);
        certificateArrow.setOnClickListener(this);
        customerArrow.setOnClickListener(this);

        // Null fields, for example from a content object without a contract, leave the matching
        // TextView empty.
        deptNameView.setText(deptName);
        startDateView.setText(startDate);
        endDateView.setText(endDate);
        certificateNamesView.setText(certificateNames);
        contractNameView.setText(contractName);
        customerNameView.setText(customerName);
    }

    @Override
    public void onClick(View v) {
        // Each arrow is tied to a request number that comes back as resultId in onActivityResult.
        // Department, start and end open dialogs 0, 1 and 2, and the certificate arrow opens
        // dialog 4.
        switch (v.getId()) {
            case R.id.imageView_fragmentDepartmentCollectList_department:
                showDialog(0);
                break;
            case R.id.imageView_fragmentDepartmentCollectList_startTime:
                showDialog(1);
                break;
            case R.id.imageView_fragmentDepartmentCollectList_endTime:
                showDialog(2);
                break;
            case R.id.imageView_fragmentDepartmentCollectList_belongContract:
                // The contract arrow starts TypeListActivity with request 3. Its result fills
                // certificateCodes and certificateNames.
                Intent i = new Intent(getActivity(), TypeListActivity.class);
                startActivityForResult(i, 3);
                break;
            case R.id.imageView_fragmentDepartmentCollectList_certificateNames:
                showDialog(4);
                break;
            case R.id.imageView_fragmentDepartmentCollectList_customer:
                // Starts the enterprise search in mode 1 with request 5. Its result supplies
                // customerName and customerId.
                EnterpriseSearchListActivity.newInstance(this,EnterpriseSearchListActivity.class,
                        new CustomerMultiSearchParams().setMode(1),5);
                break;
            default:
                break;
        }
    }

    // Request codes: 0 department, 1 start date, 2 end date, 3 certificates, 4 contract, 5 customer
    private void showDialog(int dialogType) {
        // onClick calls this only with 0, 1, 2 or 4. Both date dialogs get a null first argument
        // and differ only in their title resource.
        DialogFragment dialog = null;
        switch (dialogType) {
            case 0:
                dialog = new DeptChooseDialogFragment();
                break;
            case 1:
                dialog = BaseYMDTimeDialogFragment.newInstance(null,R.string.startTime);
                break;
            case 2:
                dialog = BaseYMDTimeDialogFragment.newInstance(null, R.string.endTime);
                break;
            case 4:
                dialog = new NewContractDialogFragment();
                break;
            case 5:
                dialog = new CustomerNameDialogFragment();

                break;
            default:
                break;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Passing dialogType as the request code makes the dialog report back through this
        // fragment's onActivityResult under the same number.
        dialog.setTargetFragment(SearchDepatrtCollectFragment.this, dialogType);
        dialog.show(fm, "");
    }

    @Override
    public void onActivityResult(int resultId, int resultCode, Intent intent) {
        // Cancelled or other non-OK results change nothing, and super is not called for them.
        if (resultCode == Activity.RESULT_OK) {
            if(resultId ==0){
                // The department result arrives as a CustomerDialog: its name is shown, and its id
                // becomes the deptCode sent back by returnResult.
                CustomerDialog deptMent = (CustomerDialog) intent.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                deptName = deptMent.getName();
                deptCode = deptMent.getId();
                deptNameView.setText(deptName);
            }
            if (resultId == 1) {
                Date date = (Date) intent
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // Both dates are stored as year-month-day text ("yyyy-MM-dd"), which is the form
                // DeptSearchContent carries.
                startDate = MyDateUtil.formatWithPattern(date,"yyyy-MM-dd");
                startDateView.setText(startDate);
            } else if (resultId == 2) {
                Date date = (Date) intent
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                endDate =  MyDateUtil.formatWithPattern(date,"yyyy-MM-dd");
                endDateView.setText(endDate);
            } else {
                if (resultId == 3) {
                    certificateCodes = intent.getStringExtra("com.velvenor.managebuilding.ui.SearchDepatrtCollectFragment.EXTRA_CERTIFICATE_CODES");
                    certificateNames = intent.getStringExtra("com.velvenor.managebuilding.ui.SearchDepatrtCollectFragment.EXTRA_CERTIFICATE_NAMES");
                    certificateNamesView.setText(certificateNames);
                }
                if(resultId == 4 ){
                    // The contract result uses the same extra key and type as the department
                    // result; only the resultId tells them apart.
                    CustomerDialog contract = (CustomerDialog) intent.getSerializableExtra
                            ("com.velvenor.managebuilding.ui.extra_value");
                    contractName = contract.getName();
                    contractId = contract.getId();
                    jobNo = contract.getJobNo();
                    memberCode = contract.getMemberCode();
                    contractNameView.setText(contractName);
                }
                if(resultId == 5 ){
                    final EnterpriseList enterpriseItem = (EnterpriseList) intent
                            .getSerializableExtra(EnterpriseSearchListFragment.extraItem);
                    // A missing item keeps the previous customer and also skips the super call
                    // below.
                    if (enterpriseItem == null) return;
                    customerName = enterpriseItem.getEnterpriseName();
                    customerId = enterpriseItem.getId();
                    customerNameView.setText(customerName);
                }
                super.onActivityResult(resultId, resultCode, intent);
            }
        }
    }

    /**
     * Only the DeptSearchContent is stored, under EXTRA_VLAUE, and onCreate reads it back from
     * there.
     */
    public static SearchDepatrtCollectFragment newInstance(
            DeptSearchContent content) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_VLAUE, content);
        SearchDepatrtCollectFragment fragment = new SearchDepatrtCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
