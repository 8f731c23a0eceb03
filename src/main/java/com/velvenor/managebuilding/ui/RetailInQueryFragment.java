/*
 * Query form that edits one OrderQueryParams in place. initData adopts the caller's params, and
 * initView shows their values and wires date and status pickers that write straight back into that
 * object. getQueryParams checks the date range before handing the object back. queryFrom, read
 * from the params, makes the extra row a customer-name field (2), a staff picker (3) or hides it,
 * and 0 relabels the status row. resetQuery clears the filters, and onActivityResult takes the
 * staff member chosen in SearchPersonActivity.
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
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.OrderQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.ArrayList;
import java.util.Date;

public class RetailInQueryFragment extends BaseQueryFragment {
    /**
     * RetailInQueryFragment_ViewBinding assigns these four rows when ButterKnife.bind runs in
     * onCreateView, and unbind sets them back to null.
     */
    @BindView(2131755962)
    SingleLineView slvStartTime;
    @BindView(2131755963)
    SingleLineView slvEndTime;
    @BindView(2131757094)
    SingleLineView slvOutState;
    @BindView(2131756440)
    SingleLineView slvCustomerName;

    /**
     * Shared mutable filter state: the date and status pickers, the staff result and resetQuery
     * all write into this one object, and getQueryParams returns this same instance.
     */
    private OrderQueryParams queryParams;
    /**
     * Copied once from queryParams.getFrom() in initData. It picks which optional row is shown and
     * whether the fifth status entry is 'inStock' (0) or 'outStock' (anything else).
     */
    private int queryFrom;

    @Override
    public void initData() {
        super.initData();
        // An OrderQueryParams passed in is kept, and the form edits and returns that instance. Any
        // other BaseParams, or null, fails instanceof and yields fresh defaults.
        if (mBaseParams instanceof OrderQueryParams) {
            queryParams = (OrderQueryParams) mBaseParams;
        } else {
            queryParams = new OrderQueryParams();
        }
        queryFrom = queryParams.getFrom();

        buildDataStatusList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_retail_in_query, container, false);
        // The row fields stay null until this call, so any code that touches them has to run after
        // it.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Rows are filled from queryParams, so initData must already have set it.
        slvStartTime.getTvContent().setText(queryParams.getBeginregDate());
        slvEndTime.getTvContent().setText(queryParams.getEndregDate());
        slvOutState.getTvContent().setText(queryParams.getDataStatusName());
        // For 2 the row stays a customer-name field, and getQueryParams reads its text back. For 3
        // it becomes a staff picker that opens SearchPersonActivity with request code 3, handled
        // in onActivityResult.
        if (2 == queryFrom) {//客户
            slvCustomerName.setVisibility(View.VISIBLE);
            slvCustomerName.getTvContent().setText(queryParams.getCustomerName());
        } else if (3 == queryFrom) {//登记人
            slvCustomerName.setVisibility(View.VISIBLE);
            slvCustomerName.setTextTitle("员工：");
            slvCustomerName.setTextContent(queryParams.getRegStaffName());
            slvCustomerName.setType(2);
            slvCustomerName.setOnClickContentListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                    startActivityForResult(intent, 3);
                }
            });
        } else {
            slvCustomerName.setVisibility(View.GONE);
        }
        // Only 0 relabels the status row, and 0 is also the only value that puts 'inStock' into
        // the status list.
        if (queryFrom == 0) {
            slvOutState.setTextTitle("入库单状态：");
        }
        slvStartTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the stored begin date. The picked day is saved and shown as
                // the same yyyy-MM-dd text, so parseFlexible reads it back on the next open.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getBeginregDate()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                queryParams.setBeginregDate(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                slvStartTime.getTvContent()
                                        .setText(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        slvEndTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same round trip as the start row, applied to endregDate.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getEndregDate()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                queryParams.setEndregDate(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                slvEndTime.getTvContent()
                                        .setText(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        slvOutState.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is rebuilt on each open, so its fifth entry always matches queryFrom.
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(buildDataStatusList())
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override
                            public void select(Object object) {
                                applyDataStatus((BaseSelectObject) object);
                            }

                            // Name, code and id of the picked entry are stored together. Picking
                            // the last entry stores an empty code and id.
                            public void applyDataStatus(BaseSelectObject object) {
                                queryParams.setDataStatusName(object.getName());
                                queryParams.setDataStatus(object.getCode());
                                queryParams.setDataStatusId(object.getId());
                                slvOutState.getTvContent().setText(object.getName());
                            }
                        }));
            }
        });
    }

    @Override
    protected BaseParams getQueryParams() {
        OrderQueryParams params;
        // The query passes when either parsed date is null, or when the end is not before the
        // begin. For example, begin and end on the same day pass. An end one day before the begin
        // shows a toast and returns null.
        Date beginDate = MyDateUtil.parseFlexible(queryParams.getBeginregDate());
        Date endDate = MyDateUtil.parseFlexible(queryParams.getEndregDate());
        if ((beginDate == null || endDate == null || MyDateUtil.isSameDay(beginDate, endDate) || (!endDate.before(beginDate)))) {
            if (2 == queryFrom) {
                // Only the customer row is read back here; the staff row's id and name were
                // already stored in onActivityResult.
                queryParams.setCustomerName(slvCustomerName.getTextContent());
            }
            // The shared queryParams object itself is returned, not a copy.
            params = queryParams;
        } else {
            ToastUtil.showResToast(2131298445);
            params = null;
        }

        return params;
    }

    /**
     * Produces six entries: codes 01 to 05, then one with an empty code and id. Names come from
     * DataStatus, except 'outStock' and the last entry, which read string resources through
     * getActivity(), so the fragment must be attached.
     */
    private ArrayList<BaseSelectObject> buildDataStatusList() {
        ArrayList<BaseSelectObject> list = new ArrayList<>();
        list.add(new BaseSelectObject("01", DataStatus.getDataStatusName("new"), "new"));
        list.add(new BaseSelectObject("02", DataStatus.getDataStatusName("waitCheck"), "waitCheck"));
        list.add(new BaseSelectObject("03", DataStatus.getDataStatusName("checkPass"), "checkPass"));
        list.add(new BaseSelectObject("04", DataStatus.getDataStatusName("abort"), "abort"));
        if (queryFrom == 0) {
            list.add(new BaseSelectObject("05", DataStatus.getDataStatusName("inStock"), "inStock"));
        } else {
            list.add(new BaseSelectObject("05", getActivity().getResources().getString(2131296438), "outStock"));
        }
        list.add(new BaseSelectObject("", getActivity().getResources().getString(2131296423), ""));

        return list;
    }

    /**
     * Clears the dates, customer and status code. regStaffId, regStaffName and dataStatusId keep
     * their values, and the row shows '全部' to match the stored name.
     */
    @Override
    protected void resetQuery() {
        queryParams.setBeginregDate("");
        queryParams.setEndregDate("");
        queryParams.setCustomerName("");
        queryParams.setDataStatus("");
        queryParams.setDataStatusName("全部");
        slvStartTime.clearContent();
        slvEndTime.clearContent();
        slvCustomerName.clearContent();
        slvOutState.getTvContent().setText("全部");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, including the super call.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                // Request code 3 is the staff search opened from the queryFrom 3 row. The person's
                // job number becomes regStaffId, and the name is stored and shown.
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                queryParams.setRegStaffId(customerDialog.getJobNo());
                queryParams.setRegStaffName(customerDialog.getName());
                slvCustomerName.setTextContent(customerDialog.getName());
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
