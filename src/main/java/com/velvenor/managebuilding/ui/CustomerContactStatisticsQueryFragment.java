/*
 * Runs the query form for customer-contact statistics, holding every choice in one
 * CustomerContactStatisticsQueryParams object that all widgets read from and write into. initData
 * must run before initView, because initView and showParams read queryParams. Date pickers, the
 * customer-state dialog and three search activities each write a field and refresh their own row.
 * Five tag views toggle entries in the params map. getQueryParams checks the form and hands the
 * object on only when every check passes. resetQuery swaps in a fresh object and redraws from it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerContactStatisticsQueryParams;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.TimeParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

/**
 * Views are injected by ButterKnife in onCreateView, so they are null until the layout has been
 * bound.
 */
public class CustomerContactStatisticsQueryFragment extends BaseQueryFragment{
    @BindView(R.id.ll_statistics)
    LinearLayout llStatistics;
    @BindView(R.id.slv_start_time)
    SingleLineViewNew slvStartTime;
    @BindView(R.id.slv_end_time)
    SingleLineViewNew slvEndTime;
    @BindView(R.id.slv_dept)
    SingleLineViewNew slvDept;
    @BindView(R.id.slv_salesman)
    SingleLineViewNew slvSalesman;
    @BindView(R.id.slv_customer)
    SingleLineViewNew slvCustomer;
    @BindView(R.id.slv_customer_state)
    SingleLineView slvCustomerState;
    @BindView(R.id.tv_contract_date)
    TextView tvContractDate;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_salesman)
    TextView tvSalesman;
    @BindView(R.id.tv_contract_way)
    TextView tvContractWay;
    /**
     * The single source of truth for the form; onActivityResult, the dialog callbacks and the tag
     * toggles all write here.
     */
    private CustomerContactStatisticsQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        queryParams = mBaseParams instanceof CustomerContactStatisticsQueryParams
            ? (CustomerContactStatisticsQueryParams) mBaseParams : new CustomerContactStatisticsQueryParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_customer_contact_statistics_query, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // When statistics are hidden, the block is made INVISIBLE rather than removed;
        // getQueryParams tests this visibility to decide whether a map condition is required.
        if (!queryParams.isShowStatistics()){
            llStatistics.setVisibility(View.INVISIBLE);
        }
        // The views are filled before the listeners are attached, so the first draw reflects the
        // incoming params.
        showParams(queryParams);
        tvContractDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFilterField("CONTACT_TIME", tvContractDate);
            }
        });
        tvContractWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFilterField("CONTACT_MODE", tvContractWay);
            }
        });
        tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFilterField("CUSTOMER_NEED_ID", tvCustomer);
            }
        });
        tvDept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFilterField("DEPT_CODE", tvDept);
            }
        });
        tvSalesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFilterField("SALES_ID", tvSalesman);
            }
        });
        slvStartTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date already stored. A null date from the callback is
                // ignored, and cancel leaves the stored date and text unchanged.
                showDialog(BaseDialogFragment.newInstance(new TimeParams().setDate(queryParams.getBeginappDate()),
                        new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                            @Override
                            public void onDateSet(Date date) {
                                if (date != null) {
                                    queryParams.setBeginappDate(date);
                                    slvStartTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                ));
            }
        });
        slvEndTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseDialogFragment.newInstance(new TimeParams().setDate(queryParams.getEndappDate()),
                        new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                            @Override
                            public void onDateSet(Date date) {
                                if (date != null) {
                                    queryParams.setEndappDate(date);
                                    slvEndTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                ));
            }
        });
        slvCustomerState.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking an entry stores both the code, which is sent with the query, and the
                // name, which is shown and restored by showParams.
                showDialog(CustomerDialogFragment.newInstance(2, "all")
                .setCallBack(new CustomerDialogFragment.CallBack() {
                    @Override
                    public void onCustomerSelected(CustomerDialog customerDialog) {
                        queryParams.setCustomerStateCode(customerDialog.getId());
                        queryParams.setCustomerStateName(customerDialog.getName());
                        slvCustomerState.setTextContent(customerDialog.getName());
                    }
                }));
            }
        });
        slvSalesman.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is matched in onActivityResult, which reads the chosen name and
                // ID back from the result extras.
                Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB",
                        queryParams.getAppManId());
                startActivityForResult(intent,1);
            }
        });
        slvCustomer.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request codes 2 and 3 select the branches in onActivityResult that fill the
                // customer and department fields.
                Intent intent = new Intent(getActivity(), EnterpriseSearchListActivity.class);
                startActivityForResult(intent,2);
            }
        });
        slvDept.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DepartmentSearchListActivity.class);
                startActivityForResult(intent,3);
            }
        });
    }

    /**
     * The toggle must run before the restyle, because applyFilterStyle reads the map value that
     * was just written.
     */
    private void updateFilterField(String s, TextView tv) {
        initFilterValue(s);
        applyFilterStyle(tv, s);
    }

    // Toggles a filter: a blank entry is set to its own key, a set entry is cleared.
    private void initFilterValue(String s) {
        // Example: if the map has no "DEPT_CODE" value, one tap stores "DEPT_CODE" and the tag
        // turns blue; a second tap stores "" and it turns gray again.
        String value = MyStringUtil.isBlank(queryParams.getMap().get(s)) ? s : "";
        queryParams.getMap().put(s, value);
    }

    /**
     * Redraws every row and tag from the given params; it is shared by initView and resetQuery, so
     * both paint the screen the same way.
     */
    private void showParams(CustomerContactStatisticsQueryParams queryParams) {
        if (queryParams == null)
            return;
        slvDept.setTextContent(queryParams.getDeptName());
        slvSalesman.setTextContent(queryParams.getAppManName());
        slvCustomer.setTextContent(queryParams.getCustomerName());
        slvCustomerState.getTvContent().setText(queryParams.getCustomerStateName());
        slvStartTime.getTvContent().setText(MyDateUtil.formatWithPatternSafe(queryParams.getBeginappDate(), "yyyy-MM-dd"));
        slvEndTime.getTvContent().setText(MyDateUtil.formatWithPatternSafe(queryParams.getEndappDate(), "yyyy-MM-dd"));
        applyFilterStyle(tvContractDate, "CONTACT_TIME");
        applyFilterStyle(tvContractWay, "CONTACT_MODE");
        applyFilterStyle(tvCustomer, "CUSTOMER_NEED_ID");
        applyFilterStyle(tvDept, "DEPT_CODE");
        applyFilterStyle(tvSalesman, "SALES_ID");
    }

    @Override
    protected BaseParams getQueryParams() {
        // Checks run in order and stop at the first failure, which shows a toast and returns null.
        // Begin is checked before end, then the order of the two dates, then the conditions.
        Date beginTime = queryParams.getBeginappDate();
        Date endTime = queryParams.getEndappDate();
        if (beginTime == null) {
            ToastUtil.showResToast(R.string.prompt_common_begin_time_empty);
            return null;
        } else if (endTime == null) {
            ToastUtil.showResToast(R.string.prompt_common_end_time_empty);
            return null;
        } else if (!MyDateUtil.isSameDay(beginTime, endTime) && endTime.before(beginTime)) {
            ToastUtil.showResToast(R.string.prompt_common_end_before_begin);
            return null;
        } else if (llStatistics.getVisibility() ==View.VISIBLE &&MyUtils.isMapValuesEmpty(queryParams.getMap())){
            ToastUtil.showToast(getString(R.string.prompt_select_one_condition));
            return null;
        } else {
            return queryParams;
        }
    }

    @Override
    protected void resetQuery() {
        // A new, empty object replaces the old one instead of clearing fields, so no stale date,
        // ID or map entry can survive the reset.
        queryParams = new CustomerContactStatisticsQueryParams();
        showParams(queryParams);
    }

    // Highlights the tag when its filter is set.
    private void applyFilterStyle(TextView tv, String key) {
        // A map value counts as set when it is not blank, which matches the toggle in
        // initFilterValue that writes either the key itself or "".
        if (!MyStringUtil.isBlank(queryParams.getMap().get(key))) {
            tv.setTextColor(getResources().getColor(R.color.main_background));
            tv.setBackgroundResource(R.drawable.tag_bg_blue1);
        } else {
            tv.setTextColor(getResources().getColor(R.color.main_text_color3));
            tv.setBackgroundResource(R.drawable.tag_bg_gray2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so backing out of a search screen leaves the
        // current selection as it was.
        if (resultCode == Activity.RESULT_OK){
            // Each branch stores the ID, which is sent with the query, and the name, which is
            // displayed, and then updates only its own row.
            if (requestCode == 1) {
                String name = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                String id = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                queryParams.setAppManId(id);
                queryParams.setAppManName(name);
                slvSalesman.getTvContent().setText(name);
            }
            if (requestCode == 2) {
                String name = data.getStringExtra(EnterpriseSearchListFragment.extraName);
                String id = data.getStringExtra(EnterpriseSearchListFragment.extraCode);
                queryParams.setCustomerId(id);
                queryParams.setCustomerName(name);
                slvCustomer.getTvContent().setText(name);
            }
            if (requestCode == 3) {
                String name = data.getStringExtra(DepartmentSearchListFragment.EXTRA_NAME);
                String id = data.getStringExtra(DepartmentSearchListFragment.EXTRA_CODE);
                queryParams.setDeptId(id);
                queryParams.setDeptName(name);
                slvDept.getTvContent().setText(name);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
