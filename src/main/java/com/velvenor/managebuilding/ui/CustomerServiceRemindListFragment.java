/*
 * Shows a list of after-sales service reminders filtered by one reminder type, with a header row
 * for choosing the type and running the search. The chosen type's code is kept in reminderType and
 * sent as the only request parameter. Each response's rows replace the contents of one shared
 * ArrayList that the adapter reads. Picking a type only changes reminderType and the header text;
 * the list reloads when the search button is pressed.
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
import com.velvenor.managebuilding.adapter.CustomerServiceRemindAdapter;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.entity.RCustomerRemind;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerServiceRemindListFragment extends BaseListFragment {
    /**
     * Created on the first response and then reused; the adapter holds this same list, so it is
     * cleared and refilled rather than replaced.
     */
    private ArrayList<RCustomerRemind> reminders;
    /**
     * Code of the selected reminder type, sent as the reminderType parameter; it starts as
     * PROJECT1 to match the option text the header shows first.
     */
    private String reminderType;

    @BindView(R.id.btn_search)
    TextView mBtnSearch;
    @BindView(R.id.et_reminderTypeName)
    EditText mEtReminderTypeName;
    @BindView(R.id.et_searchDate)
    EditText mEtSearchDate;
    private CustomerServiceRemindAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        reminderType="PROJECT1";
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view,savedInstanceState);
        setTitleCustom(R.string.service_warn);
        initHeader();
    }
    @Override
    public void onViewCreated(View view,Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        // A divider height of 0 draws no gap between reminder rows.
        mListview.setDividerHeight(0);
    }
    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/getAfterSalesServiceReminder.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("reminderType", reminderType);
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // The anonymous type token keeps the generic RCustomerRemind element type, so Gson builds
        // typed rows instead of plain maps.
        BaseOriginal<RCustomerRemind> original=new Gson().fromJson(response,new TypeToken<BaseOriginal<RCustomerRemind>>(){}.getType());
        if(reminders==null){
            reminders=new ArrayList<RCustomerRemind>();
        }
        reminders.clear();
        reminders.addAll(original.getRows());
        // The adapter is built once around the shared list; later responses only notify it,
        // because the list object it holds was refilled in place.
        if(adapter==null) {
            adapter = new CustomerServiceRemindAdapter(mActivity, reminders);
            setListAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }
    // 列表头部：提醒类型选择与查询按钮
    protected void initHeader(){
        // Inflated with the list as parent but not attached, so list layout params apply;
        // addHeaderView attaches it at the end of this method.
        View view=mActivity.getLayoutInflater().inflate(R.layout.header_project_main,mListview,false);
        // Binds the search button and the two text fields, which live in this inflated header
        // rather than in the fragment layout, so it must run before they are touched below.
        ButterKnife.bind(this,view);
        // The date field is hidden; the type field cannot take focus, so a tap opens the chooser
        // instead of the keyboard.
        mEtSearchDate.setVisibility(View.GONE);
        mEtReminderTypeName.setFocusable(false);
        mEtReminderTypeName.setClickable(true);
        mEtReminderTypeName.setHint(R.string.please_choose_sth);
        mEtReminderTypeName.setText("项目开工提醒");
        mEtReminderTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option pairs a display name with the code stored in reminderType when that
                // option is chosen.
                ArrayList<BaseSelectObject> list=new ArrayList<BaseSelectObject>();
                list.add(new BaseSelectObject("项目开工提醒", "PROJECT1"));
                list.add(new BaseSelectObject("项目完工提醒", "PROJECT2"));
                list.add(new BaseSelectObject("项目计划阶段提醒", "STAGEREMIND5"));
                list.add(new BaseSelectObject("项目预支款归还提醒", "PROJECT4"));
                list.add(new BaseSelectObject("合同签订提醒", "CONTRACT3"));
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(list).setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                    @Override
                    public void select(Object item) {
                        applySelection((BaseSelectObject)item);
                    }
                    public void applySelection(BaseSelectObject baseSelectObject) {
                        reminderType=baseSelectObject.getCode();
                        mEtReminderTypeName.setText(baseSelectObject.getName());
                    }
                }),0);
            }
        });
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volleyPost();
            }
        });
        // On older platform versions ListView only accepts headers before an adapter is set; here
        // the adapter is set only later, in resolveResponse.
        mListview.addHeaderView(view);
    }
}
