/*
 * Fills list rows from a list of RProjectJoiner records held by the base adapter. The overrides
 * supply a row layout id, wrap each row view in this adapter's ViewHolder, and route each item
 * through initView to bindItem. bindItem writes the name, registration date, place and time range,
 * total amount, expected yield and a read marker. It also sets the status label's visibility and
 * style and wires a tap on the phone field to place a call. The activity given to the constructor
 * is passed on as the adapter's context.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DataStatusSplit;
import com.velvenor.managebuilding.entity.RProjectJoiner;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

/**
 * 内容:项目招商适配器
 */
public class ProjectInvestmentAdapter extends BaseButterKnifeAdapter<RProjectJoiner> {

    @Override
    protected void initView(RProjectJoiner item, BaseViewHolder holder, int position) {
        bindItem(item, holder, position);
    }

    public ProjectInvestmentAdapter(BaseVolleyActivity context, ArrayList<RProjectJoiner> data) {
        super(context, data);
    }

    @Override
    protected int setLayoutId() {
        return 2130968763;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(RProjectJoiner item, BaseViewHolder baseHolder, int position) {
        // The cast holds because initHolder returns this adapter's ViewHolder for every row view.
        ViewHolder holder = (ViewHolder) baseHolder;
        // A final local lets the anonymous listener keep the item. A new listener is set on each
        // bind, so a reused row dials the number of the item it currently shows.
        final RProjectJoiner projectJoiner = item;
        holder.mTvProjectName.setText(projectJoiner.getProjectName());
        holder.mTvContactPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.callPhone(context, projectJoiner.getContactPhone());
            }
        });
        holder.mTvRegDate.setText(MyStringUtil.concatStrings(new String[]{"发布时间：", projectJoiner.getRegDate()}));
        // The status label is hidden when isEmptyOrNullText reports the status name empty.
        // setStatusTextFull at the end still styles it either way.
        holder.mTvStatusName.setVisibility(MyStringUtil.isEmptyOrNullText(projectJoiner.getStatusName()) ? View.GONE : View.VISIBLE);
        // Joins the pieces as place, " | ", start, "  ~   ", end. Values W, S and E give "W | S  ~
        // E".
        holder.mTvWorkPlaceStartTimeEndTime.setText(MyStringUtil.concatStrings(new String[]{projectJoiner.getWorkPlace(), " | ", projectJoiner.getStartTime(), "  ~   ", projectJoiner.getEndTime()}));
        holder.mTvTotalAmounts.setText(MyStringUtil.formatDouble(projectJoiner.getTotalAmount()));
        // Visibility follows the share proportion. The next line still sets the prefixed text, so
        // a hidden label keeps content for when the row is reused.
        holder.mTvShareProportion.setVisibility(MyStringUtil.isEmptyOrNullText(projectJoiner.getShareProportion()) ? View.GONE : View.VISIBLE);
        holder.mTvShareProportion.setText(MyStringUtil.concatStrings(new String[]{"预期收益率：", projectJoiner.getShareProportion()}));
        // The read marker shows only when equalsTrimmed matches ifRead against "1". Any other
        // value hides it.
        holder.mIvIsRead.setVisibility(MyStringUtil.equalsTrimmed(projectJoiner.getIfRead(), "1") ? View.VISIBLE : View.GONE);
        // Runs after the visibility line. It styles the status label from the status code, the
        // status name and the sMapProjectRecruitment map.
        MyUtils.setStatusTextFull(context, holder.mTvStatusName, projectJoiner.getStatus(), projectJoiner.getStatusName(), DataStatusSplit.sMapProjectRecruitment);
    }

    @Override
    public boolean isEmpty() {
        // Reports the adapter as non-empty whatever the size of its data list.
        return false;
    }


    /**
     * Holds the eight row views. The matching _ViewBinding class writes these fields by id; this
     * constructor does not bind them itself.
     */
    protected class ViewHolder extends BaseButterKnifeAdapter<RProjectJoiner>.BaseViewHolder {
        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;
        @BindView(R.id.tv_total_amounts)
        TextView mTvTotalAmounts;
        @BindView(R.id.tv_reg_date)
        TextView mTvRegDate;
        @BindView(R.id.tv_status_name)
        TextView mTvStatusName;
        @BindView(R.id.tv_contact_phone)
        TextView mTvContactPhone;
        @BindView(R.id.tv_workPlace_startTime_endTime)
        TextView mTvWorkPlaceStartTimeEndTime;
        @BindView(R.id.tv_share_proportion)
        TextView mTvShareProportion;
        @BindView(R.id.iv_is_read)
        ImageView mIvIsRead;

        ViewHolder(View view) {
            super(view);}
    }
}
