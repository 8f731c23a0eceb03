/*
 * Form for the training-list filter: begin date, end date and description. It edits a
 * TrainingQueryParams taken from the passed base parameters, or a new one, and hands it over
 * through getQueryParams. Dates are written into both view and params as soon as they are picked.
 * The description is read from its view only when the query is collected.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.TrainingQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class TrainingQueryFragment extends BaseQueryFragment {
    private TrainingQueryParams queryParams;
    @BindView(R.id.tv_beginTime)
    SingleLineViewNew tvBeginTime;
    @BindView(R.id.tv_endTime)
    SingleLineViewNew tvEndTime;
    @BindView(2131755856)
    SingleLineViewNew tvTrainDesc;
    @Override
    public void initData() {
        super.initData();
        // Base parameters of another type, or none, give an empty filter instead of a failed cast.
        queryParams = (mBaseParams instanceof TrainingQueryParams) ? (TrainingQueryParams) mBaseParams : new TrainingQueryParams();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my_query_training;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        tvBeginTime.setTextContent(queryParams.getBeginTime());
        tvEndTime.setTextContent(queryParams.getEndTime());
        tvTrainDesc.setTextContent(queryParams.getTrainDesc());
        tvBeginTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the current begin date parsed from its text. Its callback
                // stores the chosen date as yyyy-MM-dd in both the view and the filter, so the two
                // stay equal.
                TrainingQueryFragment.this.showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getBeginTime()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        tvBeginTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        queryParams.setBeginTime(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                }));
            }
        });
        tvEndTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrainingQueryFragment.this.showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getEndTime()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        tvEndTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        queryParams.setEndTime(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                }));
            }
        });
    }

    @Override
    protected BaseParams getQueryParams() {
        // The description is copied in here because, unlike the dates, it has no callback keeping
        // it in sync.
        queryParams.setTrainDesc(tvTrainDesc.getTextContent());
        return queryParams;
    }

    @Override
    protected void resetQuery() {
        // Reset clears the views and sets the filter fields to empty strings together.
        tvBeginTime.clearContent();
        tvEndTime.clearContent();
        tvTrainDesc.clearContent();
        queryParams.setBeginTime("");
        queryParams.setEndTime("");
        queryParams.setTrainDesc("");
    }
}
