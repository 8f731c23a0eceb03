/*
 * Lists project applications, one row per applicant, with name, status, phone, project and record
 * type. Only for record type "TZJM" does a row also show the investment amount and the
 * instructions. Tapping the project line opens the recruitment detail screen for "LWZP" and the
 * investment detail screen for any other type, both keyed by the joiner id and job number. Tapping
 * the document line opens a read-only personal info screen for that job number. isEmpty always
 * returns false.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DataStatusSplit;
import com.velvenor.managebuilding.entity.RProjectApplicationList;
import com.velvenor.managebuilding.ui.PersonalInfoNewActivity;
import com.velvenor.managebuilding.ui.ProjectInvestmentDetailActivity;
import com.velvenor.managebuilding.ui.ProjectRecruitmentDetailActivity;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class ApplyCheckAdapter extends BaseButterKnifeAdapter<RProjectApplicationList> {
    public ApplyCheckAdapter(BaseVolleyActivity context, ArrayList<RProjectApplicationList> list) {
        super(context, list);
    }

    @Override
    protected void initView(RProjectApplicationList item, BaseViewHolder holder, int position) {
        bindItem(item, holder, position);
    }

    @Override
    protected int setLayoutId() {
        return 2130968623;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * item is final so the two click listeners can capture it. Each bind installs new listeners
     * and replaces the ones from the row's previous item, so taps always act on the item now
     * shown.
     */
    protected void bindItem(final RProjectApplicationList item, BaseViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.mTvFullName.setText(item.getFullName());
        MyUtils.setStatusTextFull(this.context, h.mTvStatusName, item.getStatus(), item.getStatusName(), DataStatusSplit.sMapProjectRecruitment);
        h.mTvPhone.setText(item.getPhone());
        // The format string receives project name and then record type name, in that order.
        h.mTvProjectNameRecordTypeName.setText(this.context.getString(2131298593, new Object[]{item.getProjectName(), item.getRecordTypeName()}));
        h.mTvProjectNameRecordTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a match with "LWZP" opens the recruitment screen. Any value equalsTrimmed
                // does not match goes to the investment screen.
                if (MyStringUtil.equalsTrimmed("LWZP", item.getRecordType())) {
                    ProjectRecruitmentDetailActivity.newInstance(ApplyCheckAdapter.this.context, ProjectRecruitmentDetailActivity.class, new BaseParams().setId(item.getrProjectJoinerId()).setRemark(item.getJobNo()), 0);
                } else {
                    ProjectInvestmentDetailActivity.newInstance(ApplyCheckAdapter.this.context, ProjectInvestmentDetailActivity.class, new BaseParams().setId(item.getrProjectJoinerId()).setRemark(item.getJobNo()), 0);
                }
            }
        });
        // Appending "" turns the amount into text before formatting. If the getter returns null,
        // the shown text contains "null".
        h.mTvInvestmentAmounts.setText(this.context.getString(2131297376, new Object[]{item.getInvestmentAmounts() + ""}));
        h.mTvInstructions.setText(item.getInstructions());
        // 0 and 8 are View.VISIBLE and View.GONE. Setting both cases on every bind also resets
        // recycled rows.
        h.mTvInvestmentAmounts.setVisibility(MyStringUtil.equalsTrimmed("TZJM", item.getRecordType()) ? 0 : 8);
        h.mTvInstructions.setVisibility(MyStringUtil.equalsTrimmed("TZJM", item.getRecordType()) ? 0 : 8);
        h.mTvDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class argument picks the screen. The job number is passed as the code
                // together with type 1 and the read-only setting.
                BaseVolleyActivity.newInstance(ApplyCheckAdapter.this.context, PersonalInfoNewActivity.class, new BaseParams().setType(1).setReadOnly(true).setCode(item.getJobNo()), 0);
            }
        });
    }

    /**
     * Always false, so an AdapterView using this adapter never shows its empty view because of
     * this check, even with no rows.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<RProjectApplicationList>.BaseViewHolder {
        @BindView(R.id.tv_doc)
        TextView mTvDoc;
        @BindView(R.id.tv_full_name)
        TextView mTvFullName;
        @BindView(R.id.tv_instructions)
        TextView mTvInstructions;
        @BindView(R.id.tv_investmentAmounts)
        TextView mTvInvestmentAmounts;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.tv_projectName_recordTypeName)
        TextView mTvProjectNameRecordTypeName;
        @BindView(R.id.tv_statusName)
        TextView mTvStatusName;

        ViewHolder(View view) {
            super(view);
        }
    }
}
