/*
 * Shows a paged list of customer care reminder settings fetched from a fixed server path, filtered
 * by a reminder type code and a target code chosen in a list header. Header taps open choice
 * dialogs that only store the selected code in careTypeCode or targetName and show its label, and
 * the search button then calls refreshFromTop. getparameters reads those fields together with the
 * current user's member code for each request. resolveResponse parses the JSON reply into one
 * shared list that backs the adapter.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ServiceExpirationRemindAdapter;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RCustomerCareSet;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceExpirationRemindListFragment extends BaseListFragment {
    @BindView(R.id.btn_search)
    TextView mBtnSearch;
    @BindView(R.id.et_search_date)
    EditText mEtSearchDate;
    @BindView(R.id.et_search_project)
    EditText mEtSearchProject;
    private ServiceExpirationRemindAdapter adapter;
    private CurrentUser currentUser;
    /**
     * Backing list for the adapter; it is created on the first response and afterwards only
     * cleared or appended to, never replaced.
     */
    private ArrayList<RCustomerCareSet> careSets;
    /**
     * Reminder type sent as careTypeCode; one of the three codes offered by the project dialog,
     * T01 by default.
     */
    private String careTypeCode;
    /**
     * Target code sent as tarGetName; an empty string for the first choice of the date dialog,
     * otherwise 01 or 02.
     */
    private String targetName;

    @Override
    public void initData() {
        super.initData();
        // With paging on, resolveResponse resets the list whenever page 1 is loaded.
        setIsPaging(true);
        currentUser = CurrentUser.newInstance(getActivity());
        // These defaults match the first entry of each header dialog and the labels that
        // initHeaderView puts in the two fields.
        careTypeCode = "T01";
        targetName = "";
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.servicePlanMaintenance);
        initHeaderView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A zero divider height removes the separator lines between rows.
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/care/rCustomerCareSet/getListApp.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("careTypeCode", careTypeCode);
        params.putParam("memberCode", currentUser.getMemberCode());
        params.putParam("tarGetName", targetName);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String responseStr) {
        BaseOriginal<RCustomerCareSet> careSetBaseOriginal = new Gson().fromJson(responseStr, new TypeToken<BaseOriginal<RCustomerCareSet>>() {
        }.getType());
        if (careSets == null) {
            careSets = new ArrayList<>();
        }
        // Page 1 of a paged load starts over, and later pages append, so loading pages 1 and 2 of
        // 10 rows each leaves 20 items.
        if (isPaging() && getCurrentPage() == 1) {
            careSets.clear();
        }
        careSets.addAll(careSetBaseOriginal.getRows());
        // The adapter is made once over careSets; later responses change that same list in place
        // and only notify the adapter.
        if (adapter == null) {
            adapter = new ServiceExpirationRemindAdapter(mActivity, careSets);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    protected void initHeaderView() {
        View headerView = mActivity.getLayoutInflater().inflate(R.layout.service_event_list_header, null, false);
        // Binds the three header fields from the inflated header layout; they stay null until this
        // runs, so it must come before the setup below.
        ButterKnife.bind(this, headerView);
        // Fields that are not focusable but are clickable take no typed input, so a tap goes to
        // the click listener that opens a choice dialog.
        mEtSearchProject.setFocusable(false);
        mEtSearchDate.setFocusable(false);
        mEtSearchProject.setClickable(true);
        mEtSearchDate.setClickable(true);
        mEtSearchProject.setHint(R.string.pleaseSelect);
        mEtSearchDate.setHint(R.string.pleaseSelect);
        mEtSearchProject.setText("保质期提醒");
        mEtSearchDate.setText("全部");
        mEtSearchProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<BaseSelectObject> selectObjects = new ArrayList<>();
                selectObjects.add(new BaseSelectObject("保质期提醒", "T01"));
                selectObjects.add(new BaseSelectObject("阶段计划开始提醒", "T02"));
                selectObjects.add(new BaseSelectObject("阶段计划结束提醒", "T03"));
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(selectObjects).setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                    @Override
                    public void select(Object selValue) {
                        applySelection((BaseSelectObject) selValue);
                    }

                    // Stores the chosen code for the next request and shows its label; nothing is
                    // reloaded here.
                    public void applySelection(BaseSelectObject selValue) {
                        careTypeCode = selValue.getCode();
                        mEtSearchProject.setText(selValue.getName());
                    }
                }), 0);
            }
        });
        mEtSearchDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<BaseSelectObject> selectObjects = new ArrayList<>();
                selectObjects.add(new BaseSelectObject("全部", ""));
                selectObjects.add(new BaseSelectObject("项目", "01"));
                selectObjects.add(new BaseSelectObject("合同", "02"));
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(selectObjects).setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                    @Override
                    public void select(Object selValue) {
                        applySelection((BaseSelectObject) selValue);
                    }

                    // The code, not the label, goes into targetName, so the first choice sends an
                    // empty string.
                    public void applySelection(BaseSelectObject selValue) {
                        targetName = selValue.getCode();
                        mEtSearchDate.setText(selValue.getName());
                    }
                }), 0);
            }
        });
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this fragment, the search button is the only place that refreshes after a
                // selection.
                refreshFromTop();
            }
        });
        // As a list header, the filter row scrolls together with the rows.
        mListview.addHeaderView(headerView);
    }
}
