/*
 * Shows one customer-need reminder as a read-only detail page. initData takes the record passed in
 * the base parameters. onCreateView inflates the layout and binds the twelve labelled views.
 * initView then copies each field of the record into its view, formatting the two dates as
 * year-month-day. initView reads customerNeed, so it relies on initData having set it first. The
 * view binding is released in onDestroyView.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.rCustomerNeedListMain;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.MultiLinesView;
import com.velvenor.managebuilding.widget.SingleLineView;

/**
 * 回访提醒详情
 */

public class CustomerVisitHintDetailFragment extends BaseFragment
{
    /**
     * The record being shown. It is never null after initData because a blank record is the
     * fallback.
     */
    private rCustomerNeedListMain customerNeed;

    /**
     * Handle returned by ButterKnife.bind. It is kept so that onDestroyView can clear the view
     * fields.
     */
    private Unbinder unbinder;

    @BindView(R.id.slv_be_wantkey_desc)
    SingleLineView slvNeedProductDesc;
    @BindView(R.id.slv_customer_name)
    SingleLineView slvCustomerName;
    @BindView(R.id.mlv_near_comm_desc)
    MultiLinesView mlvNearCommDesc;
    @BindView(R.id.slv_fund_estimate)
    SingleLineView slvFundEstimate;
    @BindView(R.id.slv_near_contact_date)
    SingleLineView slvNearContactDate;
    @BindView(R.id.slv_near_contact_name)
    SingleLineView slvNearContactName;
    @BindView(R.id.slv_customer_info_from)
    SingleLineView slvCustomerInfoFromText;
    @BindView(R.id.slv_sales_name)
    SingleLineView slvSalesName;
    @BindView(R.id.slv_customer_status)
    SingleLineView slvCustomerStatusText;
    @BindView(R.id.slv_near_customer_name)
    SingleLineView slvNearCustomerName;
    @BindView(R.id.slv_reg_name)
    SingleLineView slvRegStaffName;
    @BindView(R.id.slv_reg_time)
    SingleLineView slvRegDate;

    @Override
    public void initData()
    {
        super.initData();
        // The instanceof check is also false for null. A missing or wrongly typed item therefore
        // gives a blank record rather than a ClassCastException, and every getter in initView runs
        // on a real object.
        customerNeed = mBaseParams.getItem() instanceof rCustomerNeedListMain ? (rCustomerNeedListMain) mBaseParams.getItem() : new rCustomerNeedListMain();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_customer_visit_hint_detail, container, false);
        // Fills the @BindView fields from the inflated view. ButterKnife throws if any of the
        // twelve ids is missing from the layout or has another view type.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulling the handle after unbind means a second onDestroyView skips the call. A repeated
        // unbind would otherwise throw "Bindings already cleared."
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        // The title is joined from two string resources: customer relationship and hint detail.
        setTitleCustom(MyStringUtil.getStringResources(new int[]{R.string.customer_relationship, R.string.hint_detail}));
        slvCustomerInfoFromText.setTextContent(customerNeed.getCustomerInfoFromText());
        slvCustomerName.setTextContent(customerNeed.getCustomerName());
        slvCustomerStatusText.setTextContent(customerNeed.getCustomerStatusText());
        slvFundEstimate.setTextContent(customerNeed.getFundEstimate());
        // The contact date and, further down, the registration date both use the same yyyy-MM-dd
        // pattern.
        slvNearContactDate.setTextContent(MyDateUtil.formatWithPatternSafe(customerNeed.getNearContactDate(),"yyyy-MM-dd"));
        slvNearContactName.setTextContent(customerNeed.getNearContactName());
        slvNearCustomerName.setTextContent(customerNeed.getNearCustomerName());
        slvNeedProductDesc.setTextContent(customerNeed.getNeedProductDesc());
        slvRegDate.setTextContent(MyDateUtil.formatWithPatternSafe(customerNeed.getRegDate(),"yyyy-MM-dd"));
        slvRegStaffName.setTextContent(customerNeed.getRegStaffName());
        slvSalesName.setTextContent(customerNeed.getSalesName());

        // The near-communication description goes to the multi-line view. It is the one field not
        // shown on a single line.
        mlvNearCommDesc.setTextContent(customerNeed.getNearCommDesc());
    }
}
