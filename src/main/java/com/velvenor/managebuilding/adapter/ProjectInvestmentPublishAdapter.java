/*
 * Fills rows for published project investment records from a list of RProjectJoiner items.
 * initView hands each item to bindItem. bindItem sets the total amount through a formatted string
 * resource, the place and time range, the registration date, the project name, and a label chosen
 * by whether the item is editable.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RProjectJoiner;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

/**
 * 内容:项目投资已发布适配器
 */
public class ProjectInvestmentPublishAdapter extends BaseButterKnifeAdapter<RProjectJoiner> {


    @Override
    protected void initView(RProjectJoiner item, BaseViewHolder holder, int position) {
        bindItem(item, holder, position);
    }

    public ProjectInvestmentPublishAdapter(BaseVolleyActivity context, ArrayList<RProjectJoiner> data) {
        super(context, data);
    }

    @Override
    protected int setLayoutId() {
        return 2130968764;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(RProjectJoiner item, BaseViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        RProjectJoiner data = item;
        // The number from formatDouble is passed as the format argument of a string resource, so
        // that resource decides the text around the amount.
        holder.mTvTotalAmount.setText(context.getString(2131298718,MyStringUtil.formatDouble( data.getTotalAmount())));
        holder.mTvWorkPlaceStartTimeEndTime.setText(MyStringUtil.concatStrings(new String[]{data.getWorkPlace(), " | ", data.getStartTime(), "  ~   ", data.getEndTime()}));
        holder.mTvRegDate.setText(MyStringUtil.concatStrings(new String[]{"发布时间：", data.getRegDate()}));
        holder.mTvProjectName.setText(data.getProjectName());
        // Editable items read 发布 and all others read 结束.
        holder.mTvIfFinish.setText(data.isEditable() ? "发布" : "结束");
    }

   @Override
    public boolean isEmpty() {
        // Always reports the adapter as non-empty, regardless of how many items it holds.
        return false;
    }


    /**
     * Holds the five row views that the matching _ViewBinding class writes by resource id.
     */
    protected class ViewHolder extends BaseButterKnifeAdapter<RProjectJoiner>.BaseViewHolder {
        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;
        @BindView(R.id.tv_if_finish)
        TextView mTvIfFinish;
        @BindView(R.id.tv_total_amount)
        TextView mTvTotalAmount;
        @BindView(R.id.tv_workPlace_startTime_endTime)
        TextView mTvWorkPlaceStartTimeEndTime;
        @BindView(R.id.tv_reg_date)
        TextView mTvRegDate;

        ViewHolder(View view) {
            super(view);
        }
    }
}
