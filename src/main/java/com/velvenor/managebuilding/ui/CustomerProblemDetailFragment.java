/*
 * Shows every field of one complaint record in read-only line widgets. newInstance puts the record
 * in the argument bundle, onCreate reads it back, and onCreateView inflates the layout, binds the
 * widgets and copies the values in. Because fillFields uses the record, onCreate must run before
 * onCreateView. onDestroyView releases the bindings, and a later onCreateView binds and fills them
 * again. The home button closes the whole host activity.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.rComplainFault;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Read-only view of one rComplainFault, passed in through the fragment arguments.
 */
public class CustomerProblemDetailFragment extends BaseFragment {

    @BindView(R.id.tv_customerName)
    SingleLineViewNew tvCustomerName;
    @BindView(R.id.slv_remark)
    MultiLinesViewNew mSlvRemark;
    @BindView(R.id.tv_constractName)
    SingleLineViewNew tvConstractName;
    @BindView(R.id.tv_reportDesc)
    MultiLinesViewNew tvReportDesc;
    @BindView(R.id.tv_reportDate)
    SingleLineViewNew tvReportDate;
    @BindView(R.id.tv_reportPhone)
    SingleLineViewNew tvReportPhone;
    @BindView(R.id.tv_reportAddress)
    SingleLineViewNew tvReportAddress;
    @BindView(R.id.tv_specifyHandlerName)
    SingleLineViewNew tvSpecifyHandlerName;
    @BindView(R.id.tv_handleDemand)
    MultiLinesViewNew tvHandleDemand;
    @BindView(R.id.tv_dataStatus)
    SingleLineViewNew tvDataStatus;
    @BindView(R.id.tv_dealManName)
    SingleLineViewNew tvDealManName;
    @BindView(R.id.tv_dealTime)
    SingleLineViewNew tvDealTime;
    @BindView(R.id.tv_dealDesc)
    MultiLinesViewNew tvDealDesc;
    @BindView(R.id.tv_appealStaffName)
    SingleLineViewNew tvAppealStaffName;
    @BindView(R.id.tv_appealRegDate)
    SingleLineViewNew tvAppealRegDate;

    /**
     * This is bound like the widgets above, but nothing in this class reads or changes it.
     */
    @BindView(R.id.in_report_type)
    View mInReportType;
    /**
     * This is set once in onCreate from the arguments. It must not be null, because fillFields
     * calls getters on it with no check.
     */
    private rComplainFault customerProblem;
    /**
     * This comes from the bind call and is kept so that onDestroyView can clear the view fields.
     * Unbinding it twice throws IllegalStateException.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(2131296926);
        // The key must match the one newInstance writes; with any other key the lookup gives null.
        customerProblem = (rComplainFault) getArguments().
                getSerializable("com.velvenor.managebuilding.ui.CustomerProblemDetailFragment.EXTRA_CONTENT");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(2130968943, parent, false);
        // The bound widget fields stay null until this call, so fillFields has to come after it.
        unbinder = ButterKnife.bind(this, v);
        fillFields();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are released after super.onDestroyView, and the record field is kept for
        // the next view.
        unbinder.unbind();
    }

    /**
     * Each widget gets one getter's value as it stands, except the status row. That row gets a
     * display name that DataStatus.getDataStatusName looks up from the status code. The report
     * date row takes getRegTime, and the appeal rows take getRegStaffName and getRegDate.
     */
    private void fillFields() {
        tvCustomerName.setTextContent(customerProblem.getCustomerName());
        mSlvRemark.setTextContent(customerProblem.getRemark());
        tvConstractName.setTextContent(customerProblem.getContractName());
        tvReportDesc.setTextContent(customerProblem.getReportDesc());
        tvReportDate.setTextContent(customerProblem.getRegTime());
        tvReportPhone.setTextContent(customerProblem.getReportPhone());
        tvReportAddress.setTextContent(customerProblem.getReportAddress());
        tvSpecifyHandlerName.setTextContent(customerProblem.getSpecifyHandlerName());
        tvHandleDemand.setTextContent(customerProblem.getHandleDemand());
        tvDataStatus.setTextContent(DataStatus.getDataStatusName(customerProblem.getDataStatus()));
        tvDealManName.setTextContent(customerProblem.getDealManName());
        tvDealTime.setTextContent(customerProblem.getDealTime());
        tvDealDesc.setTextContent(customerProblem.getDealDesc());
        tvAppealStaffName.setTextContent(customerProblem.getRegStaffName());
        tvAppealRegDate.setTextContent(customerProblem.getRegDate());
    }

    /**
     * Home finishes the host activity instead of navigating up, so every pager page closes
     * together. Any other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * The record travels in the argument bundle and not in a field, because Android restores
     * fragment arguments when it recreates the fragment.
     */
    public static CustomerProblemDetailFragment newInstance(rComplainFault customerProblem) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.CustomerProblemDetailFragment.EXTRA_CONTENT", customerProblem);
        CustomerProblemDetailFragment fragment = new CustomerProblemDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
