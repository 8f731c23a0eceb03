/*
 * Shows the wage breakdown for one month. The month record comes from the list screen through
 * mBaseParams, and its attendTime is posted to the detail URL. The returned FormDetail rows are
 * rendered through MonthAttendanceAdapter, and pull refresh is turned off for this screen.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.MonthAttendanceAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.FormDetail;
import com.velvenor.managebuilding.entity.MonthAttendance;
import com.velvenor.managebuilding.entity.MonthAttendanceOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 月工资详细信息
 */
public class EmployeeWageDeataiFragment extends BaseListFragment{

    /**
     * Read from mBaseParams in initData, so the caller must pass a MonthAttendanceContent as the
     * item, or the cast fails.
     */
    private MonthAttendanceOriginal.MonthAttendanceContent content;
    private ArrayList<FormDetail> details;
    @Override
    protected boolean isForbiddenRefresh() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        content = (MonthAttendanceOriginal.MonthAttendanceContent) mBaseParams.getItem();
        details = new ArrayList<>();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v,savedInstanceState);
        setTitleCustom("工资详情");
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/flowManage/rAttendWageData/getPersonWageDetail.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The month key of the chosen record is the only request parameter.
        params.putParam("attendTime",content.getAttendTime());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        MonthAttendance attendance = gson.fromJson(response, MonthAttendance.class);
        // Success needs a numeric result of 1 and a non-null rows list; the list is cleared first
        // so a repeated response replaces rows instead of appending, and a new adapter is set each
        // time.
        if(attendance.getResult() == 1 && attendance.getRows() != null){
            details.clear();
            details.addAll(attendance.getRows());
            setListAdapter(new MonthAttendanceAdapter(getActivity(),details));
        }else{
            ToastUtil.showToast("获取列表失败");
        }
    }

}
