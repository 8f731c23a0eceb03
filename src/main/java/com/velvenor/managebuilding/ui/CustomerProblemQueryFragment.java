/*
 * Edits the filter for the complaint list. The current filter arrives in the arguments and is
 * shown in four clickable rows. Status, date range and contract each open a dialog fragment with
 * this fragment as its target. Customer opens CustomerListChooseActivity. Every picker reports
 * back through onActivityResult, where the request code chooses which field and row to update. The
 * OK item packs the fields into an ExtraValueContent, returns it with RESULT_OK and finishes.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CustomerProblemQueryFragment extends BaseFragment {

    /**
     * These four codes serve as the dialogs' target request codes and as the activity request
     * code, so onActivityResult can tell which picker answered.
     */
    private final int dataStatusRequestCode = 0;
    private final int regDateRequestCode = 1;
    private final int customerRequestCode = 2;
    private final int contractRequestCode = 3;
    @BindView(R.id.tv_dataStatus)
    SingleLineViewNew tvDataStatus;
    @BindView(R.id.tv_regDate)
    SingleLineViewNew tvRegDate;
    @BindView(R.id.tv_customerName)
    SingleLineViewNew tvCustomerName;
    @BindView(R.id.tv_contractName)
    SingleLineViewNew tvContractName;
    /**
     * These mirror the list screen's filter pairs, and regDate with regDateId holds the date
     * range's name and code.
     */
    private String dataStatusName;
    private String dataStatusId;
    private String regDate;
    private String regDateId;
    private String customerName;
    private String contractName;
    private String contractId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(2131298068);
        ExtraValueContent content = (ExtraValueContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.CustomerProblemQueryFragment.EXTRA_CONTENT");
        // With no content every field stays null, and the rows are given null text.
        if (content != null) {
            dataStatusName = content.getExtName1();
            dataStatusId = content.getExtCode1();
            regDate = content.getExtName2();
            regDateId = content.getExtCode2();
            customerName = content.getExtName3();
            contractName = content.getExtName4();
            contractId = content.getExtCode4();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131820564, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // This leaves without calling setResult, so none of the edits made here are sent
                // back as a result.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                result = true;
                break;
            case R.id.action_ok:
                // The slots match CustomerProblemListFragment's layout. ExtCode3 is never set, so
                // the customer filter carries only a name.
                ExtraValueContent content = new ExtraValueContent();
                content.setExtName1(dataStatusName);
                content.setExtCode1(dataStatusId);
                content.setExtName2(regDate);
                content.setExtCode2(regDateId);
                content.setExtName3(customerName);
                content.setExtName4(contractName);
                content.setExtCode4(contractId);
                Intent i = new Intent();
                i.putExtra("com.velvenor.managebuilding.ui.CustomerProblemQueryFragment.EXTRA_CONTENT", content);
                // setResult comes before finish so that the result is attached when the activity
                // closes.
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(2130968945, parent, false);
        ButterKnife.bind(this, v);
        // The rows are filled only after binding, because the widget fields are null until then.
        setupViews();
        return v;
    }

    /**
     * Shows the current values first, then gives each row a content-click listener that opens its
     * picker.
     */
    private void setupViews() {
        tvDataStatus.setTextContent(dataStatusName);
        tvRegDate.setTextContent(regDate);
        tvCustomerName.setTextContent(customerName);
        tvContractName.setTextContent(contractName);
        tvDataStatus.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog2(dataStatusRequestCode);
            }
        });
        tvRegDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog2(regDateRequestCode);
            }
        });
        tvCustomerName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The customer is chosen in an activity rather than a dialog. Its answer comes
                // back as string extras, not as a CustomerDialog.
                Intent i = new Intent(getActivity(), CustomerListChooseActivity.class);
                startActivityForResult(i, customerRequestCode);
            }
        });
        tvContractName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog2(contractRequestCode);
            }
        });
    }

    /**
     * Maps a request code to its dialog and passes the same code on as the target request code, so
     * the dialog's answer returns to onActivityResult under that code. Only codes 0, 1 and 3 have
     * a dialog; for any other code dialogFragment stays null.
     */
    private void showDialog2(int requestCode) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialogFragment = null;
        switch (requestCode) {
            case dataStatusRequestCode:
                dialogFragment = new ProblemDataStatusDialogFragment();
                break;
            case regDateRequestCode:
                // ProjectPropertyDialogFrament is created with its regDateKey, so it offers the
                // date range choices.
                dialogFragment = ProjectPropertyDialogFrament.newInstance(ProjectPropertyDialogFrament.regDateKey);
                break;
            case contractRequestCode:
                dialogFragment = new NewContractDialogFragment();
                break;
            default:
                break;
        }
        assert dialogFragment != null;
        dialogFragment.setTargetFragment(this, requestCode);
        dialogFragment.show(fm, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result is dropped entirely, without reaching the base class.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == dataStatusRequestCode) {
                // The status dialog uses its own extra key. The date and contract dialogs share
                // one key and differ only by request code.
                CustomerDialog problemDataStatus = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.ProblemDataStatusDialogFragment.EXTRA_DATA_STATUS");
                dataStatusId = problemDataStatus.getId();
                dataStatusName = problemDataStatus.getName();
                tvDataStatus.setTextContent(dataStatusName);
            }
            if (requestCode == regDateRequestCode) {
                CustomerDialog projectProperty = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                // The name is shown in the row, and the id becomes the code that the list sends to
                // the server.
                regDate = projectProperty.getName();
                regDateId = projectProperty.getId();
                tvRegDate.setTextContent(regDate);
            }
            if (requestCode == customerRequestCode) {
                // Only the name is stored and shown, because the list filters customers by name.
                customerName = data.getStringExtra("customerName");
                data.getStringExtra("customerId");
                tvCustomerName.setTextContent(customerName);
            }
            if (requestCode == contractRequestCode) {
                CustomerDialog constractDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                contractName = constractDialog.getName();
                contractId = constractDialog.getId();
                tvContractName.setTextContent(contractName);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The filter goes into the arguments so that it survives when the framework recreates the
     * fragment.
     */
    public static CustomerProblemQueryFragment newInstance(ExtraValueContent content) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.CustomerProblemQueryFragment.EXTRA_CONTENT", content);
        CustomerProblemQueryFragment fragment = new CustomerProblemQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
