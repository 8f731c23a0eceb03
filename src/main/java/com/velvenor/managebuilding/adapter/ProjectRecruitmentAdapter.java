/*
 * Fills each row of a project recruitment list from an RProjectJoiner: work type, project name,
 * place and time range, publish date, status label, read and finished markers, and a distance.
 * initView overrides a BaseButterKnifeAdapter hook and hands off to bindItem. bindItem casts the
 * holder to the local ViewHolder, whose fields are filled by its ViewBinding, and sets each view
 * from the joiner. Tapping the contact phone view dials the joiner's number through
 * MyUtils.callPhone.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProjectRecruitmentAdapter extends BaseButterKnifeAdapter<RProjectJoiner>
{


	@Override
	protected int setLayoutId()
	{
		return R.layout.list_item_project_recruitment;
	}

	@Override
	protected ViewHolder initHolder(View v)
	{
		return new ViewHolder(v);
	}

	/**
	 * Always false, so the list treats this adapter as non-empty and an attached empty view stays
	 * hidden even when there are no items.
	 */
	@Override
	public boolean isEmpty()
	{
		return false;
	}

	public ProjectRecruitmentAdapter(BaseVolleyActivity context, ArrayList<RProjectJoiner> datas)
	{
		super(context, datas);
	}

	@Override
	protected void initView(RProjectJoiner item, BaseViewHolder baseViewHolder, int position)
	{
		bindItem(item, baseViewHolder, position);
	}

	protected void bindItem(final RProjectJoiner joiner, BaseViewHolder holder, int position)
	{
		final ViewHolder viewHolder = (ViewHolder) holder;
		viewHolder.mTvWorkType.setText(joiner.getWorkTypeName());
		// A new listener is set on every bind because row views are reused; it captures this row's
		// joiner, so the dialled number matches the row on screen.
		viewHolder.mTvContactPhone.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				MyUtils.callPhone(context, joiner.getContactPhone());
			}
		});
		viewHolder.mTvWorkPlaceStartTimeEndTime.setText(MyStringUtil.concatStrings(new String[]{joiner.getWorkPlace(), " | ", joiner.getStartTime(), "  ~   ", joiner.getEndTime()}));
		viewHolder.mTvRegDate.setText(MyStringUtil.concatStrings(new String[]{"发布时间：", joiner.getRegDate()}));
		viewHolder.mTvProjectName.setText(joiner.getProjectName());
		viewHolder.mTvStatusName.setVisibility(MyStringUtil.isEmptyOrNullText(joiner.getStatusName()) ? View.GONE : View.VISIBLE);
		// The unread marker is shown only when equalsTrimmed matches getIfRead() against "1".
		viewHolder.mIvIsRead.setVisibility(MyStringUtil.equalsTrimmed(joiner.getIfRead(), "1") ? View.VISIBLE : View.GONE);

		MyUtils.setStatusTextFull(context, viewHolder.mTvStatusName, joiner.getStatus(), joiner.getStatusName(), DataStatusSplit.sMapProjectRecruitment);
		// The finished marker is the inverse of isEditable: it is shown for entries that can no
		// longer be edited.
		viewHolder.mIvIsFinished.setVisibility(joiner.isEditable() ? View.GONE : View.VISIBLE);

		// getJuli() goes through toStringOr with "0" as the fallback before parsing; text that is
		// not a number makes parseDouble throw NumberFormatException.
		double distance = Double.parseDouble(MyStringUtil.toStringOr(joiner.getJuli(), "0"));
		// A distance of zero or less hides the view, but its text is still set below.
		if(distance > 0)
		{
			viewHolder.mTvJuli.setVisibility(View.VISIBLE);
		}else
		{
			viewHolder.mTvJuli.setVisibility(View.GONE);
		}
		// distances above 500 m are shown in km
		if(distance > 500)
		{
			// For example, 1234 becomes 1.234 and formats as 1.23 with km; 300 stays in metres and
			// formats as 300.00.
			String distanceText = new DecimalFormat("#.00").format(distance /1000);
			viewHolder.mTvJuli.setText("距离："+distanceText+"km");
		}else
		{
			String distanceText = new DecimalFormat("#.00").format(distance);
			viewHolder.mTvJuli.setText("距离："+distanceText+"m");
		}
	}

	protected class ViewHolder extends BaseButterKnifeAdapter<RProjectJoiner>.BaseViewHolder
	{
		@BindView(R.id.tv_work_type)
		TextView mTvWorkType;
		@BindView(R.id.tv_contact_phone)
		TextView mTvContactPhone;
		@BindView(R.id.tv_work_place_and_start_end_time)
		TextView mTvWorkPlaceStartTimeEndTime;
		@BindView(R.id.tv_reg_date)
		TextView mTvRegDate;
		@BindView(R.id.tv_status_name)
		TextView mTvStatusName;
		@BindView(R.id.tv_projectName)
		TextView mTvProjectName;
		@BindView(R.id.tv_juli)
		TextView mTvJuli;
		@BindView(R.id.iv_is_read)
		ImageView mIvIsRead;
		@BindView(R.id.iv_is_finished)
		ImageView mIvIsFinished;

		ViewHolder(View view)
		{
			super(view);
		}
	}
}
