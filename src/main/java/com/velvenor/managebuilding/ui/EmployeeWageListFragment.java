/*
 * Lists the user's monthly wage records between a begin and an end month in yyyyMM form. The range
 * defaults to six months ago through last month. Two read-only header fields open month pickers,
 * and each pick updates its field and re-posts the query with the new range. Parsed rows are kept
 * in contents so that a tap on a row, offset by the header count, opens the detail screen with
 * that row's record.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.EmployeeWageListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseMonthTimeDialogFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.MonthAttendanceOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 月工资列表
 */
public class EmployeeWageListFragment extends BaseListFragment {
    private ArrayList<MonthAttendanceOriginal.MonthAttendanceContent> contents;
    private String beginMonth;
    private String endMonth;
    @Override
    public void initData() {
        super.initData();
        contents = new ArrayList<>();
        // If the current month is M, the default range runs from M minus 6 to M minus 1, both
        // formatted as yyyyMM.
        beginMonth = MyDateUtil.formatWithPatternSafe(MyDateUtil.monthsAgo(6), "yyyyMM");
        endMonth = MyDateUtil.formatWithPatternSafe(MyDateUtil.monthsAgo(1), "yyyyMM");
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom("个人月工资自查");
        View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.header_month_time, null, false);
        final EditText beginMonthView = (EditText) headerView.findViewById(R.id.edit_begin_month);
        // The fields are non-focusable but clickable, so a tap opens the month picker instead of
        // the keyboard.
        beginMonthView.setFocusable(false);
        beginMonthView.setClickable(true);
        final EditText endMonthView = (EditText) headerView.findViewById(R.id.edit_end_month);
        endMonthView.setFocusable(false);
        endMonthView.setClickable(true);
        beginMonthView.setText(beginMonth);
        endMonthView.setText(endMonth);
        beginMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts at the current begin month, parsed with a fallback. On select,
                // the month is reformatted, shown, and volleyPost is called so getparameters sends
                // the new range.
                showDialog(BaseMonthTimeDialogFragment.newInstance(MyDateUtil.parseWithFallback(beginMonth,"yyyyMM")).setCallBack(new BaseMonthTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        beginMonth = MyDateUtil.formatWithPatternSafe(date,"yyyyMM");
                        beginMonthView.setText(beginMonth);
                        volleyPost();
                    }
                }), 0);
            }
        });
        endMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the begin field but for endMonth; the code does not check the begin
                // month against the end month.
                showDialog(BaseMonthTimeDialogFragment.newInstance(MyDateUtil.parseWithFallback(endMonth,"yyyyMM")).setCallBack(new BaseMonthTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        endMonth = MyDateUtil.formatWithPatternSafe(date,"yyyyMM");
                        endMonthView.setText(endMonth);
                        volleyPost();
                    }
                }), 0);
            }
        });

        // Adding the header shifts list positions by one, which onListItemClick corrects with
        // getHeaderViewsCount.
        mListview.addHeaderView(headerView);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/flowManage/rAttendWageData/getPersonWageForQuery.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("beginattendTime",beginMonth);
        params.putParam("endattendTime",endMonth);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        MonthAttendanceOriginal original = gson.fromJson(response, MonthAttendanceOriginal.class);
        // Here the result is compared as a string, trimmed and case-insensitive, against "1", and
        // a null parse result counts as failure.
        if(original != null && MyStringUtil.equalsTrimmedIgnoreCase("1",original.getResult())){
            ArrayList<MonthAttendanceOriginal.MonthAttendanceContent> datas = original.getRows();
            contents.clear();
            // contents mirrors the adapter data so item clicks can look up the tapped record by
            // index.
            contents.addAll(datas);
            setListAdapter(new EmployeeWageListAdapter(mActivity,datas));
        }else{
            ToastUtil.showToast("获取数据失败!");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Taps on the header are ignored; with one header, position 1 maps to contents index 0.
        if(position >= l.getHeaderViewsCount()){
            MonthAttendanceOriginal.MonthAttendanceContent content = contents.get(position - l.getHeaderViewsCount());
            // The selected record is passed as the BaseParams item that EmployeeWageDeataiFragment
            // reads, with request code 1.
            EmployeeWageDeatailActivity.newInstance(this, EmployeeWageDeatailActivity.class,new BaseParams().setItem(content),1);
        }

    }
}
