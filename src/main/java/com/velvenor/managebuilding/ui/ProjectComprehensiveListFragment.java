/*
 * Shows one paged project list whose default filters depend on the from flag in the base params,
 * and lets the user refine those filters on a query screen. initData seeds queryParams,
 * getparameters turns them into request parameters for getUrl, and resolveResponse puts each
 * page's rows into projects, the same list the adapter displays. An OK result from the query
 * screen replaces queryParams and reloads from the first page. Tapping a row opens the info menu
 * for that row's project.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectLedgerListAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProjectComprehensiveListFragment extends BaseListFragment {
	/**
	 * Project-library flag, compared against the FROM_ constants of
	 * ProjectComprehensiveQueryFragment; it picks the default filters in initData and the extra
	 * request flags in getparameters.
	 */
	private int from;
	private ProjectLedgerListAdapter adapter;
	private ArrayList<ProjectCollectOriginal.ProjectCollectContent> projects;//项目集合
	/**
	 * Request code for the query screen; onActivityResult applies only results that carry it.
	 */
	private int queryRequestCode = 1;
	private ProjectQueryParams queryParams;//查询参数
	//传参 from到这个页面要根据不同的项目库标志显示不同的列表数据

	@Override
	public void initData() {
		super.initData();
		// With paging on, resolveResponse uses getCurrentPage to decide whether to clear or to
		// append.
		setIsPaging(true);
		from = mBaseParams.getFrom();
		projects = new ArrayList<>();
		queryParams = new ProjectQueryParams();
		// The year library filters only by the current four-digit year and sets no registration
		// range.
		if (from == ProjectComprehensiveQueryFragment.FROM_YEAR) {//年项目库
			queryParams.setSignYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
		} else {//其他
			// The overdue, my-part and all libraries look back three years, and any other flag
			// looks back one year; either range ends today.
			if (from == ProjectComprehensiveQueryFragment.FROM_OVERDUE || from == ProjectComprehensiveQueryFragment.FROM_MY_PART || from == ProjectComprehensiveQueryFragment.FROM_ALL) {
				queryParams.setBeginregDate(MyDateUtil.formatWithPatternSafe(MyDateUtil.yearsAgo(3), "yyyy-MM-dd"));
			} else {
				queryParams.setBeginregDate(MyDateUtil.formatWithPatternSafe(MyDateUtil.yearsAgo(1), "yyyy-MM-dd"));
			}
			queryParams.setEndregDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
			// The underway library also filters on a fixed project-state code.
			if (from == ProjectComprehensiveQueryFragment.FROM_UNDERWAY) {//正在进行项目库
				queryParams.setProjectState("KZZ");
			}
		}
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		setTitleCustom(mBaseParams.getTitle());
		mListview.setDividerHeight(0);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_info_query, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
			case R.id.menu_info_query:
				// Stamps from into the params so the query screen knows which library it is
				// filtering.
				queryParams.setFrom(from);
				ProjectQueryActivity.newInstance(this, ProjectQueryActivity.class, queryParams, queryRequestCode);
				break;
			case android.R.id.home:
				getActivity().finish();
				break;
			default:
				// Unhandled items fall through to the superclass and return its answer instead of
				// true.
				result = super.onOptionsItemSelected(item);
				return result;
		}
		return true;
	}

	@Override
	public String getUrl() {
		return "/velvenorUI/projectManagement/standard/project/rProjectListMain/appGetNewList.ht";
	}

	@Override
	public HashMap<String, String> getparameters() {
		// Parameters are rebuilt from queryParams on every load, so a replacement made in
		// onActivityResult takes effect on the next request.
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("signYear", queryParams.getSignYear());//项目年份
		params.putParam("beginprojectSignDate", queryParams.getBeginprojectSignDate());//签订开始时间
		params.putParam("endprojectSignDate", queryParams.getEndprojectSignDate());//签订结束时间
		params.putParam("beginregDate", queryParams.getBeginregDate());//登记开始时间
		params.putParam("endregDate", queryParams.getEndregDate());//登记结束时间
		params.putParam("projectKindCode", queryParams.getProjectKindCode());//项目类型
		params.putParam("projectName", queryParams.getProjectName());//项目名称
		params.putParam("customerId", queryParams.getCustomerId());//客户ID
		params.putParam("bidCode", queryParams.getBidCode());//标段编码
		// These flags depend only on from, not on queryParams, so they survive a query that
		// replaces queryParams.
		if (from == ProjectComprehensiveQueryFragment.FROM_MY_PART) {//我参与的项目库
			params.putParam("isMy", "true");
		}
		if (from == ProjectComprehensiveQueryFragment.FROM_OVERDUE) {//逾期项目库
			params.putParam("isOverTime", "true");
		}
		params.putParam("pmId", queryParams.getPmId());//项目负责人
		params.putParam("projectState", queryParams.getProjectState());//项目状态
		params.putParam("dataStatus", queryParams.getDataStatus());//数据状态
		return params.getParams();
	}

	@Override
	public void resolveResponse(String response) {
		Gson gson = new Gson();
		ProjectCollectOriginal content = gson.fromJson(response, ProjectCollectOriginal.class);
		if (content != null && 1 == content.getResult()) {
			// Page 1 is a fresh load, so old rows are dropped; later pages append to the rows
			// already shown.
			if (getCurrentPage() == 1) {
				projects.clear();
			}
			projects.addAll(content.getRows());
			// The adapter is created on the first success and holds the projects list itself, so
			// later responses only need a notify.
			if (adapter == null) {
				adapter = new ProjectLedgerListAdapter(mActivity, projects);
				setListAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		} else {
			// If parsing yields null or the result is not 1, the list is left as it was.
			ToastUtil.showToast("获取列表失败");
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		BaseVolleyActivity.newInstance(this, ProjectInfoMenuActivity.class, ProjectInfoMenuFragment.buildParams("board",
				projects.get(position-1)), 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == queryRequestCode) {
				// Replaces the whole filter object with the copy returned by the query screen,
				// then reloads from page 1.
				queryParams = (ProjectQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
				refreshFromTop();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
