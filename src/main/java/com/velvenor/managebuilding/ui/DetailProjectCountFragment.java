/*
 * Shows one row of a project count. A ProjectCountContent query decides which grouping fields are
 * shown, and a ProjectCollectContent record supplies the values. newInstance packs both into the
 * arguments, and onCreate reads them back and sets the action bar. initViews, run from
 * onCreateView, hides each row container whose query field is empty and fills the rest. The remark
 * is always shown, and Up goes to the declared parent activity if there is one.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal.ProjectCollectContent;

public class DetailProjectCountFragment extends Fragment {
	/**
	 * DetailProjectCountActivity reads its intent with these same constants, so any code that
	 * builds that intent must use them too.
	 */
	public static final String EXTRA_CONTENT = "com.velvenor.managebuilding.entity.DetailProjectCountFragment.EXTRA_CONTENT";
	public static final String EXTRA_QUERY = "com.velvenor.managebuilding.entity.DetailProjectCountFragment.EXTRA_QUERY";

	private ProjectCollectContent projectContent;
	private ProjectCountContent countQuery;
	private String statusHint = "";
	private LinearLayout pmContainer;
	private LinearLayout partaContainer;
	private LinearLayout kindContainer;
	private LinearLayout stagesContainer;
	private LinearLayout requireDateContainer;
	private LinearLayout signDateContainer;
	private LinearLayout acceptanceContainer;
	private TextView pmNameView;
	private TextView partaNameView;
	private TextView kindNameView;
	private TextView stagesView;
	private TextView requireDateView;
	private TextView signDateView;
	private TextView acceptanceView;
	private TextView remarkView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Needed for Up clicks to reach onOptionsItemSelected; the host must be a
		// BaseVolleyActivity. The title reuses the project collect detail title.
		setHasOptionsMenu(true);
		((BaseVolleyActivity)getActivity()).getSupportActionBar().setTitle(R.string
				.titleDetailProjectCollect);
		((BaseVolleyActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		projectContent = (ProjectCollectContent) getArguments().getSerializable(EXTRA_CONTENT);
		// Both are read before onCreateView, and initViews dereferences each one, so newInstance
		// needs non-null values for both.
		countQuery = (ProjectCountContent) getArguments().getSerializable(EXTRA_QUERY);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Without a declared parent the click only reaches super.
				if (NavUtils.getParentActivityName(getActivity()) != null) {
					NavUtils.navigateUpFromSameTask(getActivity());
				}
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_detail_project_count, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		pmContainer = (LinearLayout) view.findViewById(R.id.pmContainer);
		partaContainer = (LinearLayout) view.findViewById(R.id.partaContainer);
		kindContainer = (LinearLayout) view.findViewById(R.id.kindContainer);
		stagesContainer = (LinearLayout) view.findViewById(R.id.stagesContainer);
		requireDateContainer = (LinearLayout) view.findViewById(R.id.requireDateContainer);
		signDateContainer = (LinearLayout) view.findViewById(R.id.signDateContainer);
		acceptanceContainer = (LinearLayout) view.findViewById(R.id.acceptanceContainer);
		pmNameView = (TextView) view.findViewById(R.id.pmNameView);
		partaNameView = (TextView) view.findViewById(R.id.partaNameView);
		kindNameView = (TextView) view.findViewById(R.id.kindNameView);
		stagesView = (TextView) view.findViewById(R.id.stagesView);
		requireDateView = (TextView) view.findViewById(R.id.requireDateView);
		signDateView = (TextView) view.findViewById(R.id.signDateCountView);
		acceptanceView = (TextView) view.findViewById(R.id.acceptanceView);
		remarkView = (TextView) view.findViewById(R.id.remarkCountView);
		// Only the fields the count was grouped by are shown
		if (TextUtils.isEmpty(countQuery.getPmName())) {
			pmContainer.setVisibility(View.GONE);
		}else {
			pmNameView.setText(projectContent.getPmName());
		}
		if (TextUtils.isEmpty(countQuery.getPartaName())) {
			partaContainer.setVisibility(View.GONE);
		}else {
			partaNameView.setText(projectContent.getPartaName());
		}
		if (TextUtils.isEmpty(countQuery.getProjectKindName())) {
			kindContainer.setVisibility(View.GONE);
		}else {
			kindNameView.setText(projectContent.getProjectKindName());
		}
		if (TextUtils.isEmpty(countQuery.getStages())) {
			stagesContainer.setVisibility(View.GONE);
		}else {
			stagesView.setText(projectContent.getStages());
		}
		if (TextUtils.isEmpty(countQuery.getRequireDate())) {
			requireDateContainer.setVisibility(View.GONE);
		}else {
			requireDateView.setText(projectContent.getRequireDate());
		}
		if (TextUtils.isEmpty(countQuery.getProjectSignDate())) {
			signDateContainer.setVisibility(View.GONE);
		}else {
			signDateView.setText(projectContent.getProjectSignDate());
		}
		// When the query has an acceptance value the row stays visible. The record's "F" and "T"
		// map to the not-accepted and accepted labels, and any other value, including null, leaves
		// the layout's text.
		if (TextUtils.isEmpty(countQuery.getIfAcceptance())) {
			acceptanceContainer.setVisibility(View.GONE);
		}else if ("F".equals(projectContent.getIfAcceptance())) {
			acceptanceView.setText("未验收");
		}else if ("T".equals(projectContent.getIfAcceptance())) {
			acceptanceView.setText("已验收");
		}
		// The remark has no container check and is filled for every query.
		remarkView.setText(projectContent.getRemark());
	}

	public static DetailProjectCountFragment newInstance(ProjectCollectContent projectContent,
														 ProjectCountContent countQuery) {
		// Arguments outlive re-creation of the fragment by the system, so both objects are still
		// there for onCreate then.
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_CONTENT, projectContent);
		args.putSerializable(EXTRA_QUERY, countQuery);
		DetailProjectCountFragment fragment = new DetailProjectCountFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
