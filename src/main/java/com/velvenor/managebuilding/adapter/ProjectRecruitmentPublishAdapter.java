/*
 * Shows the publisher's own recruitment entries and lets each row end or reopen its recruitment on
 * the server. bindItem fills the row from an RProjectJoiner and wires mTvFinish. A click posts the
 * joiner id with a new status through the activity's volleyPost. On a successful reply the owning
 * list fragment reloads from the top; otherwise the server's message is shown as a toast.
 * finishRecruitment and republish share this flow and differ only in endpoint and status value.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.RProjectJoiner;
import com.velvenor.managebuilding.ui.ProjectRecruitmentPublishListFragment;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;

public class ProjectRecruitmentPublishAdapter extends BaseButterKnifeAdapter<RProjectJoiner>
{
	/**
	 * The fragment that owns the list, kept to call refreshFromTop after a status change succeeds.
	 */
	private ProjectRecruitmentPublishListFragment listFragment;


	@Override
	protected int setLayoutId()
	{
		return R.layout.list_item_project_recruitment_publish;
	}

	@Override
	protected ViewHolder initHolder(View v)
	{
		return new ViewHolder(v);
	}

	@Override
	public boolean isEmpty()
	{
		// Always reports non-empty, so an empty view attached to the list is never shown.
		return false;
	}

	public ProjectRecruitmentPublishAdapter(BaseVolleyActivity context, ArrayList<RProjectJoiner> datas, ProjectRecruitmentPublishListFragment listFragment)
	{
		super(context, datas);
		this.listFragment = listFragment;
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
		viewHolder.mTvWorkPlaceStartTimeEndTime.setText(MyStringUtil.concatStrings(new String[]{joiner.getWorkPlace(), " | ", joiner.getStartTime(), "  ~   ", joiner.getEndTime()}));
		viewHolder.mTvRegDate.setText(MyStringUtil.concatStrings(new String[]{"发布时间：", joiner.getRegDate()}));
		viewHolder.mTvProjectName.setText(joiner.getProjectName());
		// Both labels are picked from two fixed pairs by isEditable, matching the branch the click
		// below takes.
		viewHolder.mTvIfFinish.setText(joiner.isEditable() ? "发布" : "结束招聘");
		viewHolder.mTvFinish.setText(joiner.isEditable() ? "结束招聘" : "再次发布");
		// The listener is replaced on every bind so that a reused row acts on the joiner it now
		// shows.
		viewHolder.mTvFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String id = joiner.getId();
				// The flag is read at click time from the captured joiner: editable entries are
				// finished with status T, and the rest are republished with status F.
				if(joiner.isEditable())
				{
					finishRecruitment(id);
				}else
				{
					republish(id);
				}

			}
		});
	}

	private void republish(String id)
	{
		String url = ApiConst.buildUrl("/sampleUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/ updateStatus1.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("id", id);
		params.putParam("status", "F");
		context.volleyPost(url, params.getParams(), new VolleyResponse() {
			@Override
			public void onVolleyError(VolleyError error) {

			}

			@Override
			public void onVolleyResponse(String result) {
				// The reply is parsed into Base. A result of 1 counts as success; any other value
				// shows the server's message without refreshing.
				Base base = new Gson().fromJson(result, Base.class);
				if(base.getResult() == 1)
				{
					listFragment.refreshFromTop();
				}else
				{
					ToastUtil.showToast(base.getMessage());
				}
			}
		});

	}

	private void finishRecruitment(String id)
	{
		String url = ApiConst.buildUrl("/sampleUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/updateStatus.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("id", id);
		// Sends status T to end the recruitment; republish sends F to its own endpoint.
		params.putParam("status", "T");
		context.volleyPost(url, params.getParams(), new VolleyResponse() {
			@Override
			public void onVolleyError(VolleyError error) {

			}

			@Override
			public void onVolleyResponse(String result) {
				// Same success rule as republish: only a result of 1 triggers the refresh.
				Base base = new Gson().fromJson(result, Base.class);
				if(base.getResult() == 1)
				{
					listFragment.refreshFromTop();
				}else
				{
					ToastUtil.showToast(base.getMessage());
				}
			}
		});
	}

	protected class ViewHolder extends BaseButterKnifeAdapter<RProjectJoiner>.BaseViewHolder
	{
		@BindView(R.id.tv_work_type)
		TextView mTvWorkType;
		@BindView(R.id.tv_work_place_and_start_end_time)
		TextView mTvWorkPlaceStartTimeEndTime;
		@BindView(R.id.tv_reg_date)
		TextView mTvRegDate;
		@BindView(R.id.tv_if_finish)
		TextView mTvIfFinish;
		@BindView(R.id.tv_projectName)
		TextView mTvProjectName;
		@BindView(R.id.tv_finish)
		TextView mTvFinish;

		ViewHolder(View view)
		{
			super(view);
		}
	}
}
