/*
 * Shows the project ledger: a header of six shortcut rows that open per-library list screens,
 * above a paged project list with its own filters. onCreate seeds queryParams with the underway
 * defaults (a one-year registration range ending today plus a fixed state code). getparameters
 * turns those filters into request parameters, and resolveResponse fills projects, which the
 * adapter shares. The query menu edits queryParams in ProjectQueryActivity, and any OK result from
 * a screen started here reloads the list from page 1. Tapping a project row below the header opens
 * its info menu.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectComprehensiveQueryAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProjectComprehensiveQueryFragment extends BaseListFragment {
	/**
	 * The flags 1 to 6 are passed as from in BaseParams; ProjectComprehensiveListFragment compares
	 * them to choose its default filters and request flags.
	 */
	protected static int FROM_UNDERWAY = 1;//正在进行项目库
	protected static int FROM_OVERDUE = 2;//逾期项目
	protected static int FROM_MY_PART = 3;//我参与的项目
	protected static int FROM_YEAR = 4;//年项目库
	protected static int FROM_POTENTIAL = 5;//潜在项目库
	protected static int FROM_ALL = 6;//全部项目
	/**
	 * These fields are bound from the inflated header view in initView, not from the fragment's
	 * root view.
	 */
	@BindView(R.id.ll_underway_project)
	LinearLayout llUnderwayProject;
	@BindView(R.id.ll_over_project)
	LinearLayout llOverProject;
	@BindView(R.id.ll_my_part_project)
	LinearLayout llMyPartProject;
	@BindView(R.id.ll_year_project)
	LinearLayout llYearProject;
	@BindView(R.id.ll_potential_project)
	LinearLayout llPotentialProject;
	@BindView(R.id.ll_all_project)
	LinearLayout llAllProject;
	private ProjectComprehensiveQueryAdapter adapter;
	private ArrayList<ProjectCollectOriginal.ProjectCollectContent> projects;//项目集合
	private int queryRequestCode = 1;
	private ProjectQueryParams queryParams;//查询参数

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom("项目台账列表");
		setIsPaging(true);
		projects = new ArrayList<>();
		queryParams = new ProjectQueryParams();
		// These defaults match what ProjectComprehensiveListFragment sets up for the underway
		// flag.
		queryParams.setFrom(FROM_UNDERWAY);
		queryParams.setBeginregDate(MyDateUtil.formatWithPatternSafe(MyDateUtil.yearsAgo(1), "yyyy-MM-dd"));
		queryParams.setEndregDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
		queryParams.setProjectState("KZZ");
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		// Passing mListview as parent with attachToRoot false gives the header list layout params
		// without attaching it; addHeaderView attaches it below.
		View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.header_project_comprehensive_query, mListview, false);
		// Binding must come before the listeners below, or the header fields would still be null.
		ButterKnife.bind(this, headerView);
		// The header takes list position 0, so item positions are shifted by getHeaderViewsCount.
		mListview.addHeaderView(headerView);
		mListview.setDividerHeight(0);
		// Each shortcut opens a list screen with a from flag and a title, which
		// ProjectComprehensiveListFragment reads back through mBaseParams.
		llUnderwayProject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ProjectComprehensiveListActivity.newInstance(ProjectComprehensiveQueryFragment.this, ProjectComprehensiveListActivity.class, new BaseParams().setFrom(FROM_UNDERWAY).setTitle("正在进行项目库"), 1);
			}
		});

		llOverProject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ProjectComprehensiveListActivity.newInstance(ProjectComprehensiveQueryFragment.this, ProjectComprehensiveListActivity.class, new BaseParams().setFrom(FROM_OVERDUE).setTitle("已逾期项目"), 1);
			}
		});
		llMyPartProject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ProjectComprehensiveListActivity.newInstance(ProjectComprehensiveQueryFragment.this, ProjectComprehensiveListActivity.class, new BaseParams().setFrom(FROM_MY_PART).setTitle("我参与项目库"), 1);

			}
		});
		llYearProject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ProjectComprehensiveListActivity.newInstance(ProjectComprehensiveQueryFragment.this, ProjectComprehensiveListActivity.class, new BaseParams().setFrom(FROM_YEAR).setTitle("年项目库"), 1);

			}
		});
		llPotentialProject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The potential library opens ProjectStoreListActivity rather than the
				// comprehensive list screen.
				ProjectStoreListActivity.newInstance(ProjectComprehensiveQueryFragment.this, ProjectStoreListActivity.class, new BaseParams().setFrom(FROM_POTENTIAL).setTitle("潜在项目库"), 1);
			}
		});
		llAllProject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ProjectComprehensiveListActivity.newInstance(ProjectComprehensiveQueryFragment.this, ProjectComprehensiveListActivity.class, new BaseParams().setFrom(FROM_ALL).setTitle("全部项目库"), 1);
			}
		});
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
				// Unlike the list fragment, from is not re-stamped here; it stays as set in
				// onCreate.
				ProjectQueryActivity.newInstance(this, ProjectQueryActivity.class, queryParams, queryRequestCode);
				break;
			case android.R.id.home:
				getActivity().finish();
				break;
			default:
				// Unhandled items go to the superclass and return its answer instead of true.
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
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("signYear", queryParams.getSignYear());
		params.putParam("beginprojectSignDate", queryParams.getBeginprojectSignDate());
		params.putParam("endprojectSignDate", queryParams.getEndprojectSignDate());
		params.putParam("beginregDate", queryParams.getBeginregDate());
		params.putParam("endregDate", queryParams.getEndregDate());
		params.putParam("projectKindCode", queryParams.getProjectKindCode());
		params.putParam("projectName", queryParams.getProjectName());
		params.putParam("customerId", queryParams.getCustomerId());
		params.putParam("bidCode", queryParams.getBidCode());
		params.putParam("pmId", queryParams.getPmId());
		params.putParam("projectState", queryParams.getProjectState());
		params.putParam("dataStatus",queryParams.getDataStatus());
		return params.getParams();
	}

	@Override
	public void resolveResponse(String response) {
		Gson gson = new Gson();
		ProjectCollectOriginal content = gson.fromJson(response, ProjectCollectOriginal.class);
		if (content != null && 1 == content.getResult()) {
			// Page 1 replaces the rows, and later pages append to them.
			if (getCurrentPage() == 1) {
				projects.clear();
			}
			projects.addAll(content.getRows());
			// The adapter is built once over projects; after that, changes to the list only need a
			// notify.
			if (adapter == null) {
				adapter = new ProjectComprehensiveQueryAdapter(mActivity, projects);
				setListAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		} else {
			// On a null parse or a result other than 1, the current rows stay on screen.
			ToastUtil.showToast("获取列表失败");
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Header taps are ignored. With one header, position 3 maps to projects.get(2).
		if (position >=  l.getHeaderViewsCount()) {
			BaseVolleyActivity.newInstance(this, ProjectInfoMenuActivity.class,
					ProjectInfoMenuFragment.buildParams("board",
							projects.get(position - l.getHeaderViewsCount())),
					0);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == queryRequestCode) {
				// Only a query-screen result replaces the filters.
				queryParams = (ProjectQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
			}
			// The reload runs for any OK result, including those from the shortcut screens, which
			// also use request code 1.
			refreshFromTop();
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
