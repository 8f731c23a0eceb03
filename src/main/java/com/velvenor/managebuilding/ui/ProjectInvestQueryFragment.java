/*
 * A filter form for projects with start date, end date and area. It holds one
 * ProjectInvestQueryParams that the date dialogs and the area picker update in place. The form
 * text is kept in step with those values. getQueryParams hands the object back unless the end date
 * falls on an earlier day than the start. resetQuery replaces it with an empty one and refills the
 * form. The area comes back from AddressTreeListActivity through onActivityResult with request
 * code 1.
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
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectInvestQueryParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SysDistrict;
import com.velvenor.managebuilding.entity.SysDistrictListOriginal;
import com.velvenor.managebuilding.entity.TimeParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class ProjectInvestQueryFragment extends BaseQueryFragment {

    @BindView(R.id.mSlvStartTime)
    SingleLineViewNew mSlvStartTime;
    @BindView(R.id.mSlvEndTime)
    SingleLineViewNew mSlvEndTime;
    @BindView(R.id.mSlvAreaCode)
    SingleLineViewNew mSlvAreaCode;

    private ProjectInvestQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        // Reuses incoming params of the query type so an existing filter shows pre-filled.
        // Otherwise it starts empty.
        queryParams = mBaseParams instanceof ProjectInvestQueryParams ? (ProjectInvestQueryParams) mBaseParams :
                new ProjectInvestQueryParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_survey_info, container, false);
        // Binds the three form rows before initView reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("项目筛选");
        fillForm(queryParams);
        mSlvStartTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the current start time. A null date and a cancel both leave
                // the filter unchanged.
                showDialog(BaseDialogFragment.newInstance(new TimeParams().setDate(queryParams.getStartTime()),
                        new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                    @Override
                    public void onDateSet(Date date) {
                        if (date != null) {
                            queryParams.setStartTime(date);
                            mSlvStartTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })));
            }
        });
        mSlvEndTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the start time, applied to the end time.
                showDialog(BaseDialogFragment.newInstance(new TimeParams().setDate(queryParams.getEndTime()),
                        new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                    @Override
                    public void onDateSet(Date date) {
                        if (date != null) {
                            queryParams.setEndTime(date);
                            mSlvEndTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })));
            }
        });

        mSlvAreaCode.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleTreeListParams params = new SimpleTreeListParams();
                // The tree starts at a fixed root item with code "100". Levels are linked by
                // matching a child's pcode to its parent's code, and districtName is shown as the
                // label.
                params.setItem(new SysDistrict("中国", "100"));
                params.setChildField("code");
                params.setParentField("pcode");
                params.setTitleField("districtName");
                params.setTitle("选择地址");
                params.setClassOriginal(SysDistrictListOriginal.class);
                params.setUrl("/platform/mobile/mobileCommon/getDistrict.ht");
                params.setParamsNotEmpty(new ParamsNotEmpty().putParam("pcode", "").putParam("memberCode", ""));
                // Request code 1 is the one onActivityResult checks for the picked area.
                BaseVolleyActivity.newInstance(ProjectInvestQueryFragment.this, AddressTreeListActivity.class,
                        params, 1);
            }
        });
    }

    private void fillForm(ProjectInvestQueryParams params) {
        if (params != null) {
            // When the formatted date or the area name is empty, the fixed placeholder text is
            // shown instead.
            mSlvStartTime.setTextContent(MyStringUtil.ifEmptyUse(
                    MyDateUtil.formatWithPatternSafe(params.getStartTime(), "yyyy-MM-dd"), "不限"));
            mSlvEndTime.setTextContent(MyStringUtil.ifEmptyUse(
                    MyDateUtil.formatWithPatternSafe(params.getEndTime(), "yyyy-MM-dd"), "不限"));
            mSlvAreaCode.setTextContent(MyStringUtil.ifEmptyUse(params.getAreaName(), "不限"));
        }
    }

    @Override
    protected BaseParams getQueryParams() {
        Date startDate = queryParams.getStartTime();
        Date endDate = queryParams.getEndTime();
        if (startDate != null && endDate != null) {
            // Only a different, earlier day is rejected. Start 10 May 15:00 with end 10 May 09:00
            // counts as the same day and passes, but an end of 9 May shows the error and returns
            // null instead of the params.
            if (endDate.before(startDate) && !MyDateUtil.isSameDay(startDate, endDate)) {
                ToastUtil.showResToast(R.string.endTimeEarlierThanStartTime);
                return null;
            }
        }
        return queryParams;
    }

    @Override
    protected void resetQuery() {
        // A fresh object rather than cleared fields, so all three rows fall back to the
        // placeholder text.
        queryParams = new ProjectInvestQueryParams();
        fillForm(queryParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the area unchanged.
        if(resultCode != Activity.RESULT_OK) return;
        if(requestCode == 1) {
            // The picker returns its params under EXTRA_PARAMS with the chosen item, which must be
            // a SysDistrict. The code is stored for the query, and the full name is kept for
            // display.
            SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
            SysDistrict item = (SysDistrict) params.getItem();
            queryParams.setAreaCode(item.getCode());
            queryParams.setAreaName(params.getFullName());
            mSlvAreaCode.setTextContent(queryParams.getAreaName());
        }
    }
}
