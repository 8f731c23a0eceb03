/*
 * Builds the filter form for sale order queries. initData reuses or creates a
 * SaleOrderQueryParams, and initView wires each row to a picker: date dialogs, a status list
 * fetched from the server, a sub-customer choice list and an enterprise search screen. Every
 * picker callback writes straight into that shared object and echoes the choice into its row.
 * getQueryParams is the exit point: it checks the date range and copies the two free-text rows
 * before handing the object back, while resetQuery swaps in a fresh default object. A getFrom()
 * value of 1 changes several settings, from hiding the sub-customer row to the search type and the
 * contract property sent to the server.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerMultiSearchParams;
import com.velvenor.managebuilding.entity.EnterpriseList;
import com.velvenor.managebuilding.entity.SaleOrderQueryParams;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class SaleOrderQueryFragment extends BaseQueryFragment
{

    @BindView(R.id.slv_customerName)
    SingleLineViewNew     mSlvCustomerName;
    @BindView(R.id.slv_endTime)
    SingleLineViewNew     mSlvEndTime;
    @BindView(R.id.slv_orderNo)
    SingleLineViewNew     mSlvOrderNo;
    @BindView(R.id.slv_startTime)
    SingleLineViewNew     mSlvStartTime;
    @BindView(R.id.slv_orderStatus)
    SingleLineViewNew     mSlvOrderStatus;
    @BindView(R.id.slv_containSubCustomer)
    SingleLineViewNew     mSlvContainSubCustomer;
    /**
     * Single shared state for the form; picker callbacks mutate it and bindParams renders it, so
     * replacing it (as resetQuery does) must be followed by a rebind.
     */
    private SaleOrderQueryParams queryParams;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view;
        view = inflater.inflate(R.layout.fragment_sale_order_query, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData()
    {
        super.initData();
        // Reuses the incoming params when they are already sale-order params, so earlier filter
        // values survive reopening the form; any other params type starts from an empty object.
        queryParams = mBaseParams instanceof SaleOrderQueryParams ? (SaleOrderQueryParams) mBaseParams :
                new SaleOrderQueryParams();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        // Must run after initData, because queryParams is dereferenced here and in every listener
        // below.
        if (!queryParams.isShowStatus()) mSlvOrderStatus.setVisibility(View.GONE);
        mSlvContainSubCustomer.setVisibility(mBaseParams.getFrom() == 1 ? View.GONE : View.VISIBLE);
        bindParams(queryParams);
        mSlvCustomerName.getIvLogo().setImageResource(R.drawable.proprietor);
        mSlvCustomerName.getIvLogo().setVisibility(View.VISIBLE);
        mSlvCustomerName.getIvLogo().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Request code 1 is what onActivityResult checks to read the chosen enterprise
                // back. The single quotes are part of the wlType value, which is 'provider' when
                // getFrom() is 1 and 'customer' otherwise.
                EnterpriseSearchListActivity.newInstance(SaleOrderQueryFragment.this, EnterpriseSearchListActivity
                        .class, new CustomerMultiSearchParams().setMode(1).setWlType(mBaseParams.getFrom() == 1 ?
                        "'provider'" : "'customer'"), 1);
            }
        });
        mSlvStartTime.getTvContent().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog opens on the currently stored start date; a null selection leaves
                // both the params and the row untouched.
                showDialog(BaseYMDTimeDialogFragment.newInstance(queryParams.getStartDate()).setCallBack(new
                                                                                                                 BaseYMDTimeDialogFragment.CallBack()
                {
                    @Override
                    public void select(Date date)
                    {
                        if (date
                                != null)
                        {
                            queryParams.setStartDate(date);
                            mSlvStartTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        }

                    }
                }));
            }
        });

        mSlvEndTime.getTvContent().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same pattern as the start date; the order of start and end is not checked here,
                // only later in getQueryParams.
                showDialog(BaseYMDTimeDialogFragment.newInstance(queryParams.getEndDate()).setCallBack(new
                                                                                                               BaseYMDTimeDialogFragment.CallBack()
                {
                    @Override
                    public void select(Date date)
                    {
                        if (date
                                != null)
                        {
                            queryParams.setEndDate(date);
                            mSlvEndTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        }

                    }
                }));
            }
        });
        mSlvOrderStatus.getTvContent().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
                // The status list is fetched again on every tap, filtered by the current member
                // code and by contractProperty, which is "out" when getFrom() is 1 and "in"
                // otherwise.
                params.setUrl(ApiConst.buildUrl("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getDataStatusData.ht"));
                params.setParameters(new ParamsNotEmpty().putParam("memberCode", mCurrentUser.getMemberCode()).putParam
                        ("dictFlg", "flow_form_dataStatus").putParam("contractProperty", mBaseParams
                        .getFrom() == 1 ? "out" : "in").getParams());
                params.setShowField("name");
                params.setClassOriginal(ZTreeNodeListOriginal.class);
                showDialog(BaseDialogFragment.newInstance(params, new SimpleNetworkCallBackDialogFragment<ZTreeNode>()
                        .setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<ZTreeNode>()
                        {
                            @Override
                            public void onSelected(ZTreeNode ztree)
                            {
                                if (ztree != null)
                                {
                                    // The node's custom attributes become the status code sent
                                    // with the query, and its name is kept separately so
                                    // bindParams can redisplay it.
                                    queryParams.setDataStatus(ztree.getCustomAttrs());
                                    queryParams.setDataStatusName(ztree.getName());
                                    mSlvOrderStatus.setTextContent(ztree.getName());
                                }
                            }
                        })));
            }
        });
        mSlvContainSubCustomer.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Offers the fixed choices from getContainSubCustomerList; the chosen item's code
                // goes into the query and its name into the row, and a null item changes nothing.
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(SaleOrderQueryParams.getContainSubCustomerList
                        ()).setCallBack(new BaseArrayCallBackDialogFragment.CallBack()
                {
                    @Override
                    public void select(Object item)
                    {
                        applySubCustomer((BaseSelectObject) item);
                    }

                    public void applySubCustomer(BaseSelectObject item)
                    {
                        if (item != null)
                        {
                            queryParams.setContainSubCustomer(item.getCode());
                            mSlvContainSubCustomer.setTextContent(item.getName());
                        }
                    }
                }));
            }
        });

    }

    protected void bindParams(SaleOrderQueryParams queryParams)
    {
        if (queryParams != null)
        {
            // Copies every stored value into the rows, with dates rendered as yyyy-MM-dd.
            mSlvStartTime.getTvContent().setText(MyDateUtil.formatWithPatternSafe(queryParams.getStartDate(),
                    "yyyy-MM-dd"));
            mSlvEndTime.getTvContent().setText(MyDateUtil.formatWithPatternSafe(queryParams.getEndDate(),
                    "yyyy-MM-dd"));
            mSlvCustomerName.getTvContent().setText(queryParams.getCustomerName());
            mSlvOrderNo.getTvContent().setText(queryParams.getOrderNo());
            mSlvOrderStatus.getTvContent().setText(queryParams.getDataStatusName());
            mSlvContainSubCustomer.setTextContent(this.queryParams.getContainSubCustomerName());
        }
    }

    @Override
    protected BaseParams getQueryParams()
    {
        // Rejects the query only when the end falls on an earlier calendar day than the start. A
        // start at 10:00 and an end at 08:00 on the same day passes the isSameDay test and is
        // accepted, while an end one day before the start shows a toast and returns null. A
        // missing date on either side skips the check.
        Date startDate = queryParams.getStartDate();
        Date endTime = queryParams.getEndDate();
        if (startDate != null && endTime != null && !MyDateUtil.isSameDay(startDate, endTime) && endTime.before
                (startDate))
        {
            ToastUtil.showResToast(R.string.startTimeEarlyEndTime);
            return null;
        }
        // The order number and customer name rows are typed by hand, so they are read only here.
        // This also overwrites a customer name set earlier from the search screen with whatever
        // text the row now shows.
        queryParams.setOrderNo(mSlvOrderNo.getTextContent());
        queryParams.setCustomerName(mSlvCustomerName.getTextContent());
        return queryParams;
    }

    @Override
    protected void resetQuery()
    {
        // Defaults are a window from three months ago to now, plus an empty status code labelled
        // with the totality string; other fields keep whatever a new SaleOrderQueryParams holds.
        queryParams = new SaleOrderQueryParams();
        queryParams.setStartDate(MyDateUtil.monthsAgo(3));
        queryParams.setEndDate(new Date());
        queryParams.setDataStatus("");
        queryParams.setDataStatusName(getString(R.string.totality));
        bindParams(queryParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            // Only the enterprise search launched from the customer icon uses request code 1; its
            // result carries the chosen EnterpriseList under
            // EnterpriseSearchListFragment.extraItem.
            if (requestCode == 1)
            {
                EnterpriseList item = (EnterpriseList) data.getSerializableExtra(EnterpriseSearchListFragment
                        .extraItem);
                if (item != null)
                {
                    queryParams.setCustomerName(item.getEnterpriseName());
                    mSlvCustomerName.setTextContent(item.getEnterpriseName());
                }
            }
        }
    }
}
