/*
 * Edits the project log filter: begin date, end date and project name. The filter comes in as the
 * base params when they are a StageRecorQueryParams; otherwise a fresh one is made. Dates are
 * chosen through a year-month-day dialog, and each pick is written to the view and straight into
 * the params. The project name is read only when getQueryParams is called, and resetQuery blanks
 * the views and params together.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.StageRecorQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class StageRecorCountQueryFragment extends BaseQueryFragment {
    @BindView(R.id.tv_beginDate)
    SingleLineViewNew tvBeginDate;
    @BindView(R.id.tv_endDate)
    SingleLineViewNew tvEndDate;
    @BindView(R.id.et_projectName)
    SingleLineViewNew etProjectName;
    private StageRecorQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        setBack(true);
        // A caller passing another params type gets an empty filter instead of a cast failure.
        if (mBaseParams instanceof StageRecorQueryParams) {
            queryParams = (StageRecorQueryParams) mBaseParams;
        } else {
            queryParams = new StageRecorQueryParams();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_stage_recor_query;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("查询");
        tvBeginDate.setTextContent(queryParams.getBeiginDate());
        tvEndDate.setTextContent(queryParams.getEndDate());
        etProjectName.setTextContent(queryParams.getProjectName());
        tvBeginDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the current begin date parsed from its text; the picked date
                // is shown as yyyy-MM-dd and then copied from the view into the params, so both
                // hold the same text.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getBeiginDate
                        ())).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        tvBeginDate.setTextContent(MyDateUtil.formatWithPatternSafe(date,
                                "yyyy-MM-dd"));
                        queryParams.setBeiginDate(tvBeginDate.getTextContent());
                    }
                }));
            }
        });
        tvEndDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the begin date, applied to the end date.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getEndDate()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        tvEndDate.setTextContent(MyDateUtil.formatWithPatternSafe(date,
                                "yyyy-MM-dd"));
                        queryParams.setEndDate(tvEndDate.getTextContent());
                    }
                }));
            }
        });
    }

    @Override
    protected BaseParams getQueryParams() {
        // The project name field is read only here, while the dates were already stored when
        // picked.
        queryParams.setProjectName(etProjectName.getTextContent());
        return queryParams;
    }

    @Override
    protected void resetQuery() {
        // Views and params are cleared together, so a later getQueryParams returns empty strings
        // for all three fields.
        tvBeginDate.setTextContent("");
        tvEndDate.setTextContent("");
        etProjectName.setTextContent("");
        queryParams.setBeiginDate("");
        queryParams.setEndDate("");
        queryParams.setProjectName("");
    }
}
