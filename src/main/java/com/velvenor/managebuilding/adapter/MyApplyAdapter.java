/*
 * Shows RProjectJoiner records in list rows through BaseButterKnifeAdapter. setLayoutId gives the
 * row layout, initHolder wraps each row in a ViewHolder, and initView casts the data item and
 * hands it to bindItem. bindItem fills five TextViews: record type with registration date, work
 * place with time span, status, project name, and a line whose content depends on the record type.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DataStatusSplit;
import com.velvenor.managebuilding.entity.RProjectJoiner;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class MyApplyAdapter extends BaseButterKnifeAdapter
{
    public MyApplyAdapter(BaseVolleyActivity activity, ArrayList list)
    {
        super(activity, list);
    }

    protected BaseButterKnifeAdapter<RProjectJoiner>.BaseViewHolder initHolder(View view)
    {
        return new ViewHolder(view);
    }

    protected void initView(Object data, BaseButterKnifeAdapter.BaseViewHolder holder, int position)
    {
        // Every item must be an RProjectJoiner or this cast throws ClassCastException.
        bindItem((RProjectJoiner) data, holder, position);
    }

    protected int setLayoutId()
    {
        return 2130968718;
    }

    /**
     * Joins the record type name and registration date with two spaces between them. Joins the
     * work place, start time and end time with " | " and "  ~   " between them. Both go through
     * MyStringUtil.concatStrings. All five text views are written on each bind, so reused rows do
     * not keep earlier values.
     */
    protected void bindItem(RProjectJoiner rProjectJoiner, BaseButterKnifeAdapter<RProjectJoiner>.BaseViewHolder holder, int position)
    {
        ((ViewHolder) holder).mTvRecordTypeNameRegDate.setText(MyStringUtil.concatStrings(new String[] {rProjectJoiner.getRecordTypeName(), "  ", rProjectJoiner.getRegDate()}));
        ((ViewHolder) holder).mTvWorkPlaceStartTimeEndTime.setText(MyStringUtil.concatStrings(new String[] {rProjectJoiner.getWorkPlace(), " | ", rProjectJoiner.getStartTime(), "  ~   ", rProjectJoiner.getEndTime()}));
        // The status text is drawn by MyUtils.setStatusTextFull using the project recruitment status map.
        MyUtils.setStatusTextFull(context, ((ViewHolder) holder).mTvStatusName, rProjectJoiner.getStatus(), rProjectJoiner.getStatusName(), DataStatusSplit.sMapProjectRecruitment);
        ((ViewHolder) holder).mTvProjectName.setText(rProjectJoiner.getProjectName());
        // Record type "LWZP" shows the work type applied for. Any other type shows the investment
        // amount in yuan, formatted with two decimals.
        if (MyStringUtil.equalsTrimmed("LWZP", rProjectJoiner.getRecordType())) {
            ((ViewHolder) holder).mTvWorkTypeNameOrInvestmentAmount.setText(MyStringUtil.concatStrings(new String[] {"我申请：", rProjectJoiner.getWorkTypeName()}));
        } else {
            ((ViewHolder) holder).mTvWorkTypeNameOrInvestmentAmount.setText(MyStringUtil.concatStrings(new String[] {"我的投资额度(元)：", MyStringUtil.formatDouble(rProjectJoiner.getInvestmentAmounts())}));
        }
    }

    protected class ViewHolder extends BaseButterKnifeAdapter.BaseViewHolder
    {

        @BindView(2131755399)
        TextView mTvProjectName;

        @BindView(2131755656)
        TextView mTvRecordTypeNameRegDate;

        @BindView(2131755354)
        TextView mTvStatusName;

        @BindView(2131755657)
        TextView mTvWorkPlaceStartTimeEndTime;

        @BindView(2131755658)
        TextView mTvWorkTypeNameOrInvestmentAmount;

        ViewHolder(View view)
        {
            super(view);
        }
    }
}
