/*
 * Edits the filter for the employee feedback list: a begin date, an end date and an advice kind.
 * initData picks up the FeedbackQueryParams passed in. initView shows its values and wires each
 * field to a picker dialog, whose callback writes both the field text and the params object.
 * getQueryParams hands that same object back to BaseQueryFragment, and resetQuery blanks the three
 * fields and the matching params values together, so screen and params stay in step.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.FeedbackQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class EmployeeFeedQueryFragment extends BaseQueryFragment{
    private FeedbackQueryParams queryParams;
    @BindView(R.id.tv_begin_date)
    SingleLineViewNew tvBeginDate;
    @BindView(R.id.tv_end_date)
    SingleLineViewNew tvEndDate;
    @BindView(R.id.tv_advise_kind)
    SingleLineViewNew tvAdviseKind;

    @Override
    public void initData() {
        super.initData();
        setBack(true);
        // Falls back to an empty FeedbackQueryParams when the passed params are another BaseParams
        // type or null, since instanceof is false for null; initView reads from this object, so
        // initData must run first.
        queryParams = (mBaseParams instanceof  FeedbackQueryParams)?  (FeedbackQueryParams) mBaseParams : new FeedbackQueryParams();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_employee_feed_query;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("查询");
        tvBeginDate.setTextContent(queryParams.getBeginregDate());
        tvEndDate.setTextContent(queryParams.getEndregDate());
        // The kind field shows the stored display name, not the id held in dataStatus.
        tvAdviseKind.setTextContent(queryParams.getDataStatusName());

        tvBeginDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the date currently in the params, so reopening it starts
                // from the last pick.
                BaseYMDTimeDialogFragment dialog = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getBeginregDate()));
                dialog.setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        tvBeginDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        // The params take back the text just shown, so they hold the same
                        // yyyy-MM-dd string the field displays.
                        queryParams.setBeginregDate(tvBeginDate.getTextContent());
                    }
                });
                showDialog(dialog);
            }
        });
        tvEndDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseYMDTimeDialogFragment dialog = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getEndregDate()));
                dialog.setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        tvEndDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        queryParams.setEndregDate(tvEndDate.getTextContent());
                    }
                });
                showDialog(dialog);
            }
        });

        tvAdviseKind.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // KIND_ALL is passed to the kind dialog; the chosen CustomerDialog's id becomes
                // dataStatus, and its name becomes both the field text and dataStatusName.
                AdviseKindDialogFragmnet dialog = AdviseKindDialogFragmnet.newInstance(AdviseKindDialogFragmnet.KIND_ALL);
                dialog.setCallBack(new BaseNetworkDialogFragment.CallBack() {
                    @Override
                    public void select(CustomerDialog content) {
                        tvAdviseKind.setTextContent(content.getName());
                        queryParams.setDataStatus(content.getId());
                        queryParams.setDataStatusName(content.getName());
                    }
                });
                showDialog(dialog);
            }
        });
    }

    @Override
    protected BaseParams getQueryParams() {
        return queryParams;
    }

    /**
     * Clears to empty strings rather than null, matching the empty dataStatus the feedback list
     * uses for its default kind.
     */
    @Override
    protected void resetQuery() {
        tvBeginDate.setTextContent("");
        tvEndDate.setTextContent("");
        tvAdviseKind.setTextContent("");
        queryParams.setBeginregDate("");
        queryParams.setEndregDate("");
        queryParams.setDataStatus("");
        queryParams.setDataStatusName("");

    }
}
