/*
 * Lists the published progress stages of one project, which is passed in through the fragment
 * arguments. Each request sends projectId, dataStatus "publish", id "0" and the current stageCode.
 * The header's back text pops the last code from stageCodeStack, reloads with it, and hides the
 * breadcrumb once the stack is empty. Tapping a row opens the detail screen with request code 1. A
 * detail result typed "checked" finishes this screen with RESULT_OK; any other result reloads the
 * list.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectProgressListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectProgressListFragment extends BaseListFragment {
	private		 ProjectCollectOriginal.ProjectCollectContent	   project;
	private		 ProjectProgressListAdapter						   adapter;
	private		 ArrayList<ProjectProgressOriginal.ProjectProgressSuper> progressList;
	private final int												   rootLevel		 = 1;
	private		 LinearLayout										   breadcrumbLayout;		//面包屑
	private		 ArrayList<String>									   stageCodeStack	 = new ArrayList<>();	//编号堆栈
	/**
	 * Empty at the root level; sent as the stageCode parameter on each list request.
	 */
	private		 String												   stageCode		 = "";					//用于加载项目进度
	private		 String												   currentStageCode = "";					//用于处理返回按钮
	
	public ProjectProgressListFragment() {
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(R.string.project_progress);
		// The key must match the one newInstance64 writes.
		project = (ProjectCollectOriginal.ProjectCollectContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.ProjectProgressListFragment.EXTRA_CONTENT");
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		View   headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_list_fragment_header, mListview, false);
		TextView backText = (TextView) headerView.findViewById(R.id.tv_back);
		breadcrumbLayout = (LinearLayout) headerView.findViewById(R.id.ll_breadcrumb);
		breadcrumbLayout.setVisibility(View.GONE);
		backText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Takes the top of the stack; a null or empty entry becomes "", which reloads the
				// root level.
				currentStageCode = stageCodeStack.get(stageCodeStack.size() - 1);
				if (currentStageCode == null || TextUtils.isEmpty(currentStageCode)) {
					currentStageCode = "";
				}
				stageCode = currentStageCode;
				volleyPost();
				stageCodeStack.remove(stageCodeStack.size() - 1);
				// An empty stack means the root is shown again, so the breadcrumb is hidden.
				if (stageCodeStack.size() == 0) {
					breadcrumbLayout.setVisibility(View.GONE);
				}
			}
		});
		mListview.setDividerHeight(0);
		mListview.addHeaderView(headerView);
	}
	
	@Override
	public String getUrl() {
		return "/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/getTreeGridListForMobile.ht";
	}
	
	@Override
	public HashMap<String, String> getparameters() {
		HashMap<String, String> params = new HashMap<>();
		params.put("projectId", project.getId());
		params.put("dataStatus", "publish");
		params.put("id", "0");
		params.put("stageCode", stageCode);
		return params;
	}
	
	@Override
	public void resolveResponse(String response) {
		ProjectProgressOriginal mEntity = new Gson().fromJson(response, ProjectProgressOriginal.class);
		ArrayList<ProjectProgressOriginal.ProjectProgressSuper> temp = mEntity.getRows();
		if (progressList == null) {
			progressList = new ArrayList<>();
		}
		// progressList is reused, so the adapter built around it in showList sees the refilled
		// rows.
		progressList.clear();
		progressList.addAll(temp);
		showList(progressList);
	}
	
	private void showList(ArrayList<ProjectProgressOriginal.ProjectProgressSuper> progressList) {
		// The adapter is built once around progressList; later calls reattach and notify it so the
		// refilled list is shown.
		if (adapter == null) {
			adapter = new ProjectProgressListAdapter(mActivity, progressList);
		}
		setListAdapter(adapter);
		((ProjectProgressListAdapter) getListAdapter()).notifyDataSetChanged();
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Positions 0 and 1 are ignored. Position p maps to progressList index p - 2; for example,
		// position 2 opens the first stage.
		if (position >= 2) {
			ProjectProgressOriginal.ProjectProgressSuper temp = progressList.get(position - 2);
			Intent intent = new Intent(getActivity(), DetailProjectProgressActivity.class);
			intent.putExtra("com.velvenor.managebuilding.ui.DetailProjectProgressFragment.EXTRA_CONTENT", temp);
			intent.putExtra("com.velvenor.managebuilding.ui.DetailProjectProgressFragment.EXTRA_PROJECT", project);
			intent.putExtra("com.velvenor.managebuilding.ui.DetailProjectProgressFragment.EXTRA_PROJECT_ID", project.getId());
			intent.putExtra("com.velvenor.managebuilding.ui.DetailProjectProgressFragment.EXTRA_PROJECT_NAME", project.getProjectName());
			intent.putExtra("com.velvenor.managebuilding.ui.DetailProjectProgressFragment.EXTRA_PM_ID", project.getPmId());
			// Request code 1 routes the detail screen's result back to onActivityResult.
			startActivityForResult(intent, 1);
			super.onListItemClick(l, v, position, id);
		}
	}
	
	/**
	 * Only RESULT_OK is handled, and super is called only in that case. Code 0 replaces the
	 * project from the returned extra and reloads; code 1 comes from the detail screen.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 0) {
				project = (ProjectCollectOriginal.ProjectCollectContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.ProjectProgressListFragment.EXTRA_CONTENT");
				volleyPost();
			}
			if (requestCode == 1) {
				String type = data != null ? data.getStringExtra("com.velvenor.managebuilding.ui.DetailProjectProgressFragment.EXTRA_TYPE") : null;
				if ("checked".equals(type)) {
					// A "checked" result is passed upward: the host activity returns RESULT_OK and
					// closes.
					getActivity().setResult(Activity.RESULT_OK);
					getActivity().finish();
				} else {
					volleyPost();
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Stores the project under the key that onCreate reads back.
	 */
	public static ProjectProgressListFragment newInstance64(ProjectCollectOriginal.ProjectCollectContent obj) {
		Bundle args = new Bundle();
		args.putSerializable("com.velvenor.managebuilding.ui.ProjectProgressListFragment.EXTRA_CONTENT", obj);
		ProjectProgressListFragment fragment = new ProjectProgressListFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
