/*
 * Shows a paged list of attendance check records that the base list fetches from the server,
 * filtered by the job numbers and project id in the fragment's params, and lets the user open a
 * record's photo or delete a record. initData reads the params and builds the adapter before
 * initView attaches it. The base list then calls getUrl and getparameters to build each request
 * and hands the reply to resolveResponse. typeFrom picks both the adapter mode and whether the
 * request is limited to check-ins. A deletion goes through a confirmation dialog and then a POST,
 * and the row is removed locally only when the server reports success.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectSignAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ProjectSignParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.attendanceCheckProject;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectSignListFragment extends BaseListFragment implements ProjectSignAdapter.Callback
{
	private ProjectSignAdapter adapter;
	private String jobNos;
	private String projectId;
	private int typeFrom;

	@Override
	public void initData()
	{
		super.initData();
		setIsPaging(true);
		// Falls back to a fresh params object when the base params are of another type or absent,
		// so the cast cannot fail.
		ProjectSignParams params = mBaseParams instanceof ProjectSignParams ? (ProjectSignParams)mBaseParams : new ProjectSignParams();
		jobNos = params.getJobNos();
		projectId = params.getProjectId();
		typeFrom = params.getTypeFrom();
		setTitleCustom(params.getTitle());
		// The adapter is created here because initView attaches it, so initData must run first;
		// for example, typeFrom 2 gives adapter mode 3.
		adapter = new ProjectSignAdapter(getActivity(), new ArrayList<attendanceCheckProject>(), this, toAdapterType(typeFrom));
	}

	@Override
	public void initView(View view, Bundle savedInstanceState)
	{
		super.initView(view, savedInstanceState);
		setTitleCustom(R.string.attendance_title);
		setListAdapter(adapter);
	}

	@Override
	public String getUrl()
	{
		return "/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheckProject/getList.ht";
	}

	@Override
	public HashMap<String, String> getparameters()
	{
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("jobNos", jobNos);
		params.putParam("projectId", projectId);
		// Only typeFrom 2 adds checkType=in; the pager passes typeFrom 1, so its request carries
		// only jobNos and projectId.
		if(2 == typeFrom)
		{
			params.putParam("checkType", "in");
		}
		return params.getParams();
	}

	@Override
	public void resolveResponse(String response)
	{
		BaseOriginal<attendanceCheckProject> original = new Gson().fromJson(
				response, new TypeToken<BaseOriginal<attendanceCheckProject>>(){}.getType());
		// On the first page the old rows are dropped; later pages append, so page 2's rows follow
		// page 1's.
		if(isPaging() && getCurrentPage() == 1)
		{
			adapter.clear();
		}
		adapter.addAll(original.getRows());
		adapter.notifyDataSetChanged();
	}

	// typeFrom 2 maps to adapter type 3, every other value to 1
	private int toAdapterType(int typeFrom)
	{
		return typeFrom == 2 ? 3 : 1;
	}

	/**
	 * Entry point the pager activity calls after a sign-in completes.
	 */
	public void refresh()
	{
		refreshFromTop();
	}

	/**
	 * The record is deleted only from the positive button; the negative button just closes the
	 * dialog.
	 */
	private void confirmDelete(final attendanceCheckProject record)
	{
		new AlertDialog.Builder(getActivity())
				.setTitle("删除打卡记录")
				.setMessage("打卡记录删除后将不可恢复,是否确认?")
				.setPositiveButton("确认", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						deleteRecord(record);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Do nothing
					}
				}).show();
	}

	private void deleteRecord(final attendanceCheckProject record)
	{
		// The full URL is built here, while getUrl returns only the path that the base class
		// resolves.
		String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheckProject/del.ht");
		HashMap<String, String> params = new HashMap<>();
		params.put("id", record.getId());
		MyUtils.showProgressResId(getActivity(), R.string.deleting);
		mActivity.volleyPost(url, params, new VolleyResponse()
		{
			@Override
			public void onVolleyResponse(String response)
			{
				LogUtil.logWarn("response=" + response);
				SuccessMessage msg = new Gson().fromJson(response, SuccessMessage.class);
				// The result is compared case-insensitively against "1"; any other value leaves
				// the list as it is and shows no message.
				if(msg.getResult().equalsIgnoreCase("1"))
				{
					ToastUtil.showToast("删除成功");
					// The row is removed locally instead of reloading, so the pages already loaded
					// stay in place.
					adapter.remove(record);
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onVolleyError(VolleyError volleyError)
			{
				ToastUtil.showToast("删除失败");
			}
		});
	}

	@Override
	public void onItemClick(View v)
	{
		// Row views pass their data through tags: the photo view carries the image path as a
		// String, and the action view carries the adapter position as an Integer.
		switch (v.getId())
		{
			case R.id.iv_record_photo:
				String path = (String)v.getTag();
				Intent intent = new Intent(getActivity(), CompanyForumPictureActivity.class);
				intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_PICTUREA", path);
				intent.putExtra("com.velvenor.managebuilding.ui.TYPE", "com.velvenor.managebuilding.ui.TYPEA");
				startActivity(intent);
				break;
			case R.id.projectSignAction:
				int pos = (Integer)v.getTag();
				// The position indexes the adapter's own items, which come from the pages loaded
				// so far.
				final attendanceCheckProject record = (attendanceCheckProject)adapter.getItem(pos);
				confirmDelete(record);
				break;
		}
	}
}
