/*
 * Shows one project record read-only. newInstance places a ProjectCollectContent in the arguments,
 * and onCreate reads it and sets the action bar title and Up arrow. onCreateView inflates the
 * layout and passes it to initViews, which copies fields into TextViews. Only the remaining-days
 * row is derived rather than copied, from the acceptance flag and a day count. Up goes to the
 * declared parent activity if there is one.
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
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal.ProjectCollectContent;

public class DetailProjectCollectFragment extends Fragment {
	/**
	 * Key for both the fragment arguments and the intent extra; DetailProjectCollectActivity reads
	 * its intent with this same constant.
	 */
	public static final String EXTRA_CONTENT = "com.velvenor.managebuilding.ui.DetailProjectCollectFragment.EXTRA_CONTENT";

	private ProjectCollectContent projectContent;
	private TextView kindNameView;
	private TextView projectNameView;
	private TextView stagesView;
	private TextView partaNameView;
	private TextView partbDeptNameView;
	private TextView leaveDaysView;
	private TextView requireDateView;
	private TextView pmNameView;
	private TextView pmDeptNameView;
	private TextView principalNamesView;
	private TextView signDateView;
	private TextView regStaffNameView;
	private TextView regDateView;
	private TextView remarkView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Required for Up clicks in onOptionsItemSelected to reach this fragment; the casts assume
		// a BaseVolleyActivity host.
		setHasOptionsMenu(true);
		((BaseVolleyActivity)getActivity()).getSupportActionBar().setTitle(R.string
				.titleDetailProjectCollect);
		((BaseVolleyActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Set before onCreateView runs, since initViews reads it without a null check.
		projectContent = (ProjectCollectContent) getArguments().getSerializable(EXTRA_CONTENT);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Without a declared parent the Up click does nothing here beyond the super call.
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
		View view = inflater.inflate(R.layout.fragment_detail_project_collect, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		kindNameView = (TextView) view.findViewById(R.id.kindNameView);
		projectNameView = (TextView) view.findViewById(R.id.projectNameView);
		stagesView = (TextView) view.findViewById(R.id.stagesView);
		partaNameView = (TextView) view.findViewById(R.id.partaNameView);
		partbDeptNameView = (TextView) view.findViewById(R.id.partbDeptNameView);
		leaveDaysView = (TextView) view.findViewById(R.id.leaveDaysView);
		requireDateView = (TextView) view.findViewById(R.id.requireDateView);
		signDateView = (TextView) view.findViewById(R.id.signDateView);
		pmNameView = (TextView) view.findViewById(R.id.pmNameView);
		pmDeptNameView = (TextView) view.findViewById(R.id.pmDeptNameView);
		principalNamesView = (TextView) view.findViewById(R.id.principalNamesView);
		regStaffNameView = (TextView) view.findViewById(R.id.regStaffNameView);
		regDateView = (TextView) view.findViewById(R.id.regDateView);
		remarkView = (TextView) view.findViewById(R.id.remarkView);

		kindNameView.setText(projectContent.getProjectKindName());
		projectNameView.setText(projectContent.getProjectName());
		stagesView.setText(projectContent.getStages());
		partaNameView.setText(projectContent.getPartaName());
		partbDeptNameView.setText(projectContent.getPartbDeptName());
		// Accepted projects show a status; otherwise remaining days, or expired when negative
		if ("T".equals(projectContent.getIfAcceptance())) {
			leaveDaysView.setText("已验收");
		}else if (!TextUtils.isEmpty(projectContent.getProjectLeaveDays())) {
			if (Integer.parseInt(projectContent.getProjectLeaveDays()) < 0) {
				leaveDaysView.setText("已到期");
			}else {
				leaveDaysView.setText(projectContent.getProjectLeaveDays());
			}
		}

		requireDateView.setText(projectContent.getRequireDate());
		signDateView.setText(projectContent.getProjectSignDate());
		pmNameView.setText(projectContent.getPmName());
		pmDeptNameView.setText(projectContent.getPmDeptName());
		principalNamesView.setText(projectContent.getPrincipalNames());
		regStaffNameView.setText(projectContent.getRegStaffName());
		regDateView.setText(projectContent.getRegDate());
		remarkView.setText(projectContent.getRemark());
	}

	public static DetailProjectCollectFragment newInstance(ProjectCollectContent
			loanContent) {
		Bundle args = new Bundle();
		// loanContent is the project record here; it goes under EXTRA_CONTENT, the key onCreate
		// reads, and stays in the arguments when the system re-creates the fragment.
		args.putSerializable(EXTRA_CONTENT, loanContent);
		DetailProjectCollectFragment fragment = new DetailProjectCollectFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
