/*
 * Edits the search filter for the gather or pay list and returns it to the caller. newInstance
 * stores the type and a ShouldGgatherPay in the arguments, and onCreateView shows the stored part
 * name, dates and contract code, restores three status boxes, relabels them for the type and wires
 * the pickers. Date pickers and the enterprise search reply through onActivityResult by request
 * code, and the boxes write into params at once. The save action copies the contract code and part
 * name from their views and returns params with RESULT_OK, but only when at least one status box
 * is checked.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerMultiSearchParams;
import com.velvenor.managebuilding.entity.EnterpriseList;
import com.velvenor.managebuilding.entity.ShouldGgatherPay;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class ShouldGatherPaySearchFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    public static final String EXTRA_VALUE = "com.velvenor.managebuilding.ui.ShouldGatherPaySearchFragment.EXTRA_VALUE";
    public static final String EXTRA_TYPE = "com.velvenor.managebuilding.ui.ShouldGatherPaySearchFragment.EXTRA_TYPE";
    /**
     * These type values are private and compared case-insensitively, so a launcher has to pass the
     * same text itself to get the pay or gather labels.
     */
    private static final String EXTRA_GATHER = "com.velvenor.managebuilding.ui.ShouldGatherPaySearchFragment.EXTRA_GATHER";
    private static final String EXTRA_PAY = "com.velvenor.managebuilding.ui.ShouldGatherPaySearchFragment.EXTRA_PAY";
    /**
     * Request codes that tell onActivityResult which picker has replied.
     */
    private static final int REQUEST_TIME_START = 0;
    private static final int REQUEST_TIME_END = 1;
    private static final int REQUEST_CUSTOMER = 2;
    private SingleLineViewNew partNameView;
    private SingleLineViewNew startTimeView;
    private SingleLineViewNew endTimeView;
    private SingleLineViewNew contractCodeView;
    private CheckBox notPayCheck;
    private CheckBox partPayCheck;
    private CheckBox hasPayCheck;
    private String type;

    /**
     * The initializer is overwritten in onCreate by the object from the arguments, and all later
     * reads and writes go to that object.
     */
    private ShouldGgatherPay params = new ShouldGgatherPay();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        Bundle bundle = getArguments();
        params = (ShouldGgatherPay) bundle.getSerializable(EXTRA_VALUE);
        type = bundle.getString(EXTRA_TYPE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_should_gather_pay_search, container, false);
        partNameView = (SingleLineViewNew) view.findViewById(R.id.columnPartName);
        startTimeView = (SingleLineViewNew) view.findViewById(R.id.columnStratTime);
        endTimeView = (SingleLineViewNew) view.findViewById(R.id.columnEndTime);
        contractCodeView = (SingleLineViewNew) view.findViewById(R.id.columnContractCode);
        hasPayCheck = (CheckBox) view.findViewById(R.id.checkHasPay);
        notPayCheck = (CheckBox) view.findViewById(R.id.checkNotPay);
        partPayCheck = (CheckBox) view.findViewById(R.id.checkHasResidualInvoiceAmount);
        startTimeView.setTextContent(params.getStratTime());
        endTimeView.setTextContent(params.getEndTime());
        partNameView.setTextContent(params.getPartName());
        startTimeView.setTextContent(params.getStratTime());
        endTimeView.setTextContent(params.getEndTime());
        contractCodeView.setTextContent(params.getContractCode());
        // Each box is checked when its stored flag is non-empty; the listeners are attached only
        // at the end of this method, so restoring the boxes here does not rewrite params.
        if (!TextUtils.isEmpty(params.getHaspay())) {
            hasPayCheck.setChecked(true);
        } else {
            hasPayCheck.setChecked(false);
        }
        if (!TextUtils.isEmpty(params.getNotPay())) {
            notPayCheck.setChecked(true);
        } else {
            notPayCheck.setChecked(false);
        }
        if (!TextUtils.isEmpty(params.getPartPay())) {
            partPayCheck.setChecked(true);
        } else {
            partPayCheck.setChecked(false);
        }
        // Pay and gather reuse the same three boxes and params fields, only relabelled; a type
        // matching neither keeps the layout text and sets no title.
        if (EXTRA_PAY.equalsIgnoreCase(type)) {
            setTitleCustom(R.string.payRecording);
            hasPayCheck.setText(R.string.hasPay);
            notPayCheck.setText(R.string.notPay);
            partPayCheck.setText(R.string.partPay);
        } else if (EXTRA_GATHER.equalsIgnoreCase(type)) {
            setTitleCustom(R.string.gatherRecording);
            hasPayCheck.setText(R.string.hasGather);
            notPayCheck.setText(R.string.notGather);
            partPayCheck.setText(R.string.partGather);
        }
        // Opens the enterprise search for a result, which comes back to onActivityResult under
        // REQUEST_CUSTOMER.
        partNameView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnterpriseSearchListActivity.newInstance(ShouldGatherPaySearchFragment.this, EnterpriseSearchListActivity.class,
                        new CustomerMultiSearchParams().setMode(1), REQUEST_CUSTOMER);
            }
        });
        startTimeView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the date now shown in the field, parsed from its text, and
                // replies under REQUEST_TIME_START.
                Date date= MyDateUtil.parseFlexible(startTimeView.getTextContent());
                ShouldGatherPaySearchFragment.this.showDialog(BaseYMDTimeDialogFragment.newInstance(date), REQUEST_TIME_START);

            }
        });
        endTimeView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start picker, replying under REQUEST_TIME_END so the result lands in
                // the end field.
                Date date=MyDateUtil.parseFlexible(endTimeView.getTextContent());
                ShouldGatherPaySearchFragment.this.showDialog(BaseYMDTimeDialogFragment.newInstance(date), REQUEST_TIME_END);
            }
        });

        // Attached after the boxes are restored above, so from here on only changes to the boxes
        // update params.
        hasPayCheck.setOnCheckedChangeListener(this);
        notPayCheck.setOnCheckedChangeListener(this);
        partPayCheck.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each box stores T when checked and an empty string when cleared, and save treats any
        // non-empty value as selected; the checkHasResidualInvoiceAmount box drives the part-pay
        // flag.
        switch (compoundButton.getId()) {
            case R.id.checkHasPay:
                if (isChecked) {
                    params.setHaspay("T");
                } else {
                    params.setHaspay("");
                }
                break;
            case R.id.checkNotPay:
                if (isChecked) {
                    params.setNotPay("T");
                } else {
                    params.setNotPay("");
                }
                break;
            case R.id.checkHasResidualInvoiceAmount:
                if (isChecked) {
                    params.setPartPay("T");
                } else {
                    params.setPartPay("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_base, menu);
        // menu_base also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_choose_released_chemical_corp, R.id.menu_base_search);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        // Results that are not RESULT_OK change nothing.
        if (result == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TIME_START&&data!=null) {
                // The picked Date is formatted as a four-digit year, two-digit month and two-digit
                // day joined by hyphens, stored in params and then shown from params, so the field
                // and params hold the same text.
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String StartTime = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                params.setStratTime(StartTime);
                startTimeView.setTextContent(params.getStratTime());
            }
            if (requestCode == REQUEST_TIME_END&&data!=null) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String EndTime = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                params.setEndTime(EndTime);
                endTimeView.setTextContent(params.getEndTime());
            } else {
                if (requestCode == REQUEST_CUSTOMER) {
                    // A null item leaves the shown name as it was; otherwise the name is placed
                    // only in the view, and params gets it from the view at save time.
                    EnterpriseList enterpriseList = (EnterpriseList) data.getSerializableExtra(EnterpriseSearchListFragment.extraItem);
                    if (enterpriseList == null) {
                        return;
                    }
                    partNameView.setTextContent(enterpriseList.getEnterpriseName());
                }
                super.onActivityResult(requestCode, result, data);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_save:
                Intent intent = new Intent();
                // Contract code and part name are read from their views here, since only the dates
                // and status flags are written into params as they change.
                params.setContractCode(contractCodeView.getTextContent());
                String hasPay = params.getHaspay();
                String notPay = params.getNotPay();
                String partPay = params.getPartPay();
                // Only the status flags are checked; with none set a toast shows and false is
                // returned, so the screen stays open and the contract code just copied stays in
                // params while the part name is not copied.
                if (TextUtils.isEmpty(hasPay) && TextUtils.isEmpty(notPay) && TextUtils.isEmpty(partPay)) {
                    ToastUtil.showResToast(R.string.selectAtLeastOne);
                    return false;
                }
                params.setPartName(partNameView.getTextContent());
                // The result uses a key different from the argument keys, so the caller must read
                // ShouldGatherPaySearchFragment.EXTRA_QUERY_VALUE.
                intent.putExtra("com.velvenor.managebuilding.ui.ShouldGatherPaySearchFragment.EXTRA_QUERY_VALUE", params);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            // After finishing, control falls through into default and then reaches the super call.
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onCreate reads both keys from the arguments, so the fragment has to be built here; a bare
     * constructor leaves no arguments to read.
     */
    public static Fragment newInstance(String type, ShouldGgatherPay shouldGgatherPay) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        bundle.putSerializable(EXTRA_VALUE, shouldGgatherPay);
        ShouldGatherPaySearchFragment fragment = new ShouldGatherPaySearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
