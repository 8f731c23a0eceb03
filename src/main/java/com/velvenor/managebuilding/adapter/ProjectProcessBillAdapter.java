/*
 * Shows one project bill per list row. initHolder supplies a holder whose fields match the row
 * layout, and initView passes each item to bindBill. bindBill writes the bill number, registration
 * date and staff, status, stage, cost figures and an examine-history link. bindBill casts to this
 * ViewHolder, so it relies on the holder that initHolder builds.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RProjectAccountList;
import com.velvenor.managebuilding.ui.ExamineHistoryActivity;
import com.velvenor.managebuilding.ui.ExamineHistoryFragment;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class ProjectProcessBillAdapter extends BaseButterKnifeAdapter<RProjectAccountList> {
    protected class ViewHolder extends BaseButterKnifeAdapter<RProjectAccountList>.BaseViewHolder {
        @BindView(2131755763)
        TextView mTvBillNo;

        @BindView(2131755342)
        TextView mTvDataStatusName;

        @BindView(2131755519)
        TextView mTvExamineHistory;

        @BindView(2131755766)
        TextView mTvLabourCostSettledCost;

        @BindView(2131755762)
        TextView mTvRegDateRegStaffName;

        @BindView(2131755764)
        TextView mTvStageDetailName;

        @BindView(2131755765)
        TextView mTvThisCost;

        ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    protected int setLayoutId() {
        return 2130968768;
    }

    public ProjectProcessBillAdapter(BaseVolleyActivity baseVolleyActivity, ArrayList arrayList) {
        super(baseVolleyActivity, arrayList);
    }

    @Override
    protected void initView(RProjectAccountList project, BaseButterKnifeAdapter<RProjectAccountList>.BaseViewHolder baseViewHolder, int i) {
        bindBill(project, baseViewHolder, i);
    }

    @Override
    protected BaseButterKnifeAdapter<RProjectAccountList>.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Every text, the link visibility and the click listener are set on each call, so a reused
     * holder never keeps values from an earlier item.
     */
    protected void bindBill(final RProjectAccountList rProjectAccountList, BaseButterKnifeAdapter<RProjectAccountList>.BaseViewHolder baseViewHolder, int i) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        viewHolder.mTvBillNo.setText(rProjectAccountList.getBillNo());
        viewHolder.mTvRegDateRegStaffName.setText(MyStringUtil.concatStrings(new String[]{rProjectAccountList.getRegDate(), "   ", rProjectAccountList.getRegStaffName()}));
        MyUtils.setStatusTextWithLabel(this.context, viewHolder.mTvDataStatusName, rProjectAccountList.getDataStatus(), rProjectAccountList.getDataStatusName());
        // Stage and detail appear as "Stage ( Detail ) ", e.g. "Floor" and "Tiling" give "Floor (
        // Tiling ) ".
        viewHolder.mTvStageDetailName.setText(MyStringUtil.concatStrings(new String[]{rProjectAccountList.getStageName(), " ( ", rProjectAccountList.getStageDetailName(), " ) "}));
        // Each amount goes through defaultAmount before it is formatted into its resource string;
        // labour and settled cost share one string with two placeholders, in that order.
        viewHolder.mTvThisCost.setText(this.context.getString(2131298522, new Object[]{MyStringUtil.defaultAmount(rProjectAccountList.getThisCost())}));
        viewHolder.mTvLabourCostSettledCost.setText(this.context.getString(2131297415, new Object[]{MyStringUtil.defaultAmount(rProjectAccountList.getLabourCost()), MyStringUtil.defaultAmount(rProjectAccountList.getSettledCost())}));
        // The history link is hidden (8 is View.GONE) when isEmptyOrNullText reports the run id
        // empty or equalsTrimmedIgnoreCase matches it to "0", and it is shown otherwise (0 is
        // View.VISIBLE).
        viewHolder.mTvExamineHistory.setVisibility(MyStringUtil.isEmptyOrNullText(rProjectAccountList.getRunId()) || MyStringUtil.equalsTrimmedIgnoreCase("0", rProjectAccountList.getRunId()) ? 8 : 0);
        // The listener captures this row's item, so a tap opens the examine history for the run id
        // the item held when it was bound.
        viewHolder.mTvExamineHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseVolleyActivity.newInstance(ProjectProcessBillAdapter.this.context, ExamineHistoryActivity.class, ExamineHistoryFragment.createParams(rProjectAccountList.getRunId()), 0);
            }
        });
    }
}
