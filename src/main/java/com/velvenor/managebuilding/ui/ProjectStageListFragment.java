/*
 * Shows the stages of one project and lets the user start, finish or register progress on a stage.
 * initData fetches the user's projects and picks the first, which triggers the stage request.
 * getparameters sends that project and the pending "F" or finished "T" filter, and resolveResponse
 * rebuilds the adapter. Stages form a tree by stage code: only level-1 rows are visible at first,
 * expanding a row shows its direct children, and collapsing it hides every descendant. Start and
 * finish stamp dates on the row and post them. Choosing another project, or returning OK from the
 * registration screen, reloads the list.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProjectStageListFragment extends BaseListFragment implements ProjectStageNewListAdapter.Callback
{
	RadioButton pendingRadio;
	RadioButton finishedRadio;
	RadioGroup filterGroup;
	private String filterCode;
	/**
	 * The type codes are passed to saveStage so its reply handler can tell a start from a finish.
	 */
	private int startType = 1;
	private int finishType = 2;
	private ProjectStageNewListAdapter stageAdapter;
	private ArrayList<ProjectProgressOriginal.ProjectProgressSuper> stageList;
	TextView projectNameView;
	private ProjectCollectOriginal.ProjectCollectContent project;

	@Override
	protected int setCustomLayoutId()
	{
		return R.layout.fragment_project_substage_list;
	}

	@Override
	protected int setCustomtListViewId()
	{
		return R.id.list_nointernet;
	}

	@Override
	public void initData()
	{
		super.initData();
		// This empty project lets getparameters call getId before loadProject's reply arrives.
		project = (new ProjectCollectOriginal()).new ProjectCollectContent();
		// Starts on pending, which matches rb_pending being checked in initView.
		filterCode = "F";
		loadProject();
	}

	@Override
	protected void isPostStart(boolean sendFromCache, boolean sendFromServer)
	{
		// Whatever flags the caller passes, the base class always receives false, true.
		super.isPostStart(false, true);
	}

	@Override
	public void initView(View view, Bundle savedInstanceState)
	{
		super.initView(view, savedInstanceState);
		projectNameView = (TextView)view.findViewById(R.id.textView_projectName);
		pendingRadio = (RadioButton)view.findViewById(R.id.rb_pending);
		finishedRadio = (RadioButton)view.findViewById(R.id.rb_finished);
		filterGroup = (RadioGroup)view.findViewById(R.id.rg_filter);
		setTitleCustom("项目进度列表");
		mListview.setDividerHeight(0);
		// Checked before the listener is attached, so this does not trigger a second reload.
		pendingRadio.setChecked(true);
		filterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i)
			{
				// Any other id leaves filterCode unchanged, but the list still reloads.
				if(i == R.id.rb_pending)
				{
					filterCode = "F";
				}
				if(i == R.id.rb_finished)
				{
					filterCode = "T";
				}
				refreshFromTop();
			}
		});
		projectNameView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Request code 3 marks a project choice; onActivityResult reads the selected
				// project for it.
				BaseVolleyActivity.newInstance(ProjectStageListFragment.this, ProjectSelectListActivity
						.class, null, 3);
			}
		});
	}

	private void loadProject()
	{
		String urlProjectList = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/getWorkUserList.ht");
		HashMap<String, String> params = new HashMap<>();
		params.put("memberCode", mCurrentUser.getMemberCode());
		params.put("LoginUserJobNo", mCurrentUser.getJobNumber());
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(urlProjectList, params, new VolleyResponse()
		{
			@Override
			public void onVolleyResponse(String response)
			{
				Gson gson = new Gson();
				ProjectCollectOriginal original = gson.fromJson(response, ProjectCollectOriginal.class);
				ArrayList<ProjectCollectOriginal.ProjectCollectContent> projectList = original.getRows();
				// The first project returned is the default; with none, an empty adapter with no
				// callback is shown, and requests stay forbidden until onActivityResult clears the
				// flag.
				if(projectList.size() != 0)
				{
					project = projectList.get(0);
					projectNameView.setText(project.getProjectName());
					refreshFromTop();
				}
				else
				{
					stageAdapter = new ProjectStageNewListAdapter(mActivity, new ArrayList<ProjectProgressOriginal
							.ProjectProgressSuper>(), filterCode, null);
					setListAdapter(stageAdapter);
					setIsForbiddenVolley(true);
				}
			}

			@Override
			public void onVolleyError(VolleyError volleyError)
			{
				setIsForbiddenVolley(true);
			}
		});
	}

	@Override
	public String getUrl()
	{
		return "/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/appGetList.ht";
	}

	@Override
	public HashMap<String, String> getparameters()
	{
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("projectId", project.getId());
		params.putParam("pCode", "All");
		params.putParam("ifECommit", filterCode);
		params.putParam("stageCode", "");
		return params.getParams();
	}

	@Override
	public void resolveResponse(String response)
	{
		Gson gson = new Gson();
		ProjectProgressOriginal original = gson.fromJson(response, ProjectProgressOriginal.class);
		// A null parse or any result other than "1", after trimming and ignoring case, shows a
		// failure toast and keeps the current list.
		if(original != null && MyStringUtil.equalsTrimmedIgnoreCase(original.getResult(), "1"))
		{
			ArrayList<ProjectProgressOriginal.ProjectProgressSuper> rows = original.getRows();
			for(ProjectProgressOriginal.ProjectProgressSuper pps : rows)
			{
				// The level comes from ext3, and a missing or unparsable value counts as 1; for
				// example "2" stays hidden while "abc" is shown.
				int level = MyStringUtil.parseIntOr(pps.getExt3(), 1);
				if(level == 1)
				{
					pps.setVisibleMobile(true);
				}
			}
			// stageList is reused, so onStageExpand and onListItemClick index the same list the
			// adapter shows.
			if(stageList == null)
			{
				stageList = new ArrayList<>();
			}
			stageList.clear();
			stageList.addAll(rows);

			// A new adapter is built on each reply, capturing the filterCode in force at that
			// moment.
			stageAdapter = new ProjectStageNewListAdapter(mActivity, stageList, filterCode, this);
			setListAdapter(stageAdapter);
			stageAdapter.notifyDataSetChanged();
		}
		else
		{
			ToastUtil.showToast("获取列表失败");
		}
	}

	@Override
	public void onStageExpand(ProjectProgressOriginal.ProjectProgressSuper pps)
	{
		// The loop changes items in place, and copyList holds the same objects. Collapsing "01"
		// hides and collapses every code that starts with "01", such as "0101" and "010101", while
		// expanding "01" shows only the rows whose parent code is "01", such as "0101".
		ArrayList<ProjectProgressOriginal.ProjectProgressSuper> copyList = new ArrayList<>(stageList);
		ArrayList<ProjectProgressOriginal.ProjectProgressSuper> subStageList = new ArrayList<>();
		for(ProjectProgressOriginal.ProjectProgressSuper item : copyList)
		{
			if(pps.isExpandMobile())
			{
				if(item.getStageCode().startsWith(pps.getStageCode()) && !MyStringUtil.equalsTrimmed(item
						.getStageCode(), pps.getStageCode()))
				{
					item.setExpandMobile(false);
					item.setVisibleMobile(false);
					subStageList.add(item);
				}
			}
			else
			{
				if(MyStringUtil.equalsTrimmed(item.getPstageCode(), pps.getStageCode()))
				{
					item.setVisibleMobile(true);
					subStageList.add(item);
				}
			}
		}
		// When no row matches, the expand flag stays as it was and the list is not redrawn.
		if(subStageList.size() == 0)
		{
			ToastUtil.showToast("没有下级节点!");
		}
		else
		{
			stageList.clear();
			stageList.addAll(copyList);
			pps.setExpandMobile(!pps.isExpandMobile());
			stageAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onStageStart(ProjectProgressOriginal.ProjectProgressSuper pps)
	{
		// The start date is today as yyyy-MM-dd; any ifECommit other than "T" is set to "F".
		pps.setActSTime(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
		pps.setIfECommit(MyStringUtil.equalsTrimmed(pps.getIfECommit(), "T") ? "T" : "F");
		saveStage(startType, pps);
	}

	@Override
	public void onStageEnd(ProjectProgressOriginal.ProjectProgressSuper pps)
	{
		// An existing start date is kept and only an empty one becomes today; for example, a stage
		// started earlier keeps its date and gets today as its end.
		pps.setActSTime(MyStringUtil.isEmptyOrNullText(pps.getActSTime()) ? MyDateUtil.formatWithPatternSafe(new
				Date(), "yyyy-MM-dd") : pps.getActSTime());
		pps.setActETime(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
		pps.setIfECommit("T");
		saveStage(finishType, pps);
	}

	@Override
	public void onStageProgress(ProjectProgressOriginal.ProjectProgressSuper pps)
	{
		ProjectProgressRegistActivity.newInstance(this, ProjectProgressRegistActivity.class, new BaseParams().setItem(pps)
				, 2);
	}

	/**
	 * Only the two dates, the project id and the stage id are posted.
	 */
	private void saveStage(final int type, final ProjectProgressOriginal.ProjectProgressSuper pps)
	{
		String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageLog/projectStageLog/appSave.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("actSTime", pps.getActSTime());
		params.putParam("actETime", pps.getActETime());
		params.putParam("projectId", project.getId());
		params.putParam("planId", pps.getId());
		MyUtils.showProgressDefault(mActivity);
		mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
		{
			@Override
			public void onVolleyResponse(String response)
			{
				// The server message is shown whenever the reply parses. On result 1, a start only
				// redraws the row that already holds its new date, while a finish reloads the list
				// from the server.
				Base base = new Gson().fromJson(response, Base.class);
				if(base != null)
				{
					ToastUtil.showToast(base.getMessage());
					if(base.getResult() == 1)
					{
						if(startType == type)
						{
							showDialog(BaseConfirmDialogFragment.newInstance("设置开工已完成!"), 0);
							stageAdapter.notifyDataSetChanged();
						}
						if(finishType == type)
						{
							showDialog(BaseConfirmDialogFragment.newInstance("设置完工已完成!"), 0);
							refreshFromTop();
						}
					}
				}
			}

			@Override
			public void onVolleyError(VolleyError volleyError)
			{
				// On a network error the list is reloaded, and the server rows replace the dates
				// edited locally.
				refreshFromTop();
			}
		});
	}

	@Override
	public void onListItemClick(ListView listView, View v, int position, long id)
	{
		// Header rows are skipped and the position is shifted by the header count; with one
		// header, position 3 maps to stageList index 2.
		if(position >= listView.getHeaderViewsCount())
		{
			ProjectProgressOriginal.ProjectProgressSuper pps = stageList.get(position -
					listView.getHeaderViewsCount());
			// The registration screen opens only when ext4 is empty or "0".
			if(MyStringUtil.isEmptyOrNullText(pps.getExt4()) || MyStringUtil.equalsTrimmed("0", pps.getExt4()))
			{
				ProjectProgressRegistActivity.newInstance(this, ProjectProgressRegistActivity.class, new BaseParams()
						.setItem(pps), 2);
			}
			super.onListItemClick(listView, v, position, id);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any result other than OK is ignored entirely, including the super call.
		if(resultCode == Activity.RESULT_OK)
		{
			// Code 3 comes from project selection; code 2, from the registration screen, only
			// reloads.
			if(requestCode == 3)
			{
				project = (ProjectCollectOriginal.ProjectCollectContent)data.getSerializableExtra
						(ProjectSelectListFragment.EXTRA_PARAMS);
				projectNameView.setText(project.getProjectName());
			}
			// This re-enables the requests that were forbidden after an empty project list or a
			// load error.
			setIsForbiddenVolley(false);
			refreshFromTop();
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
