/*
 * Base for recover-task detail screens. It inflates a form with a change-cause field, two alert
 * checkboxes and an alert-message radio group, and exposes them to subclasses along with the
 * recipient and run fields. Subclasses set the title in setTitle during onCreate and fill the form
 * in initData once the views are bound.
 */
package com.velvenor.managebuilding.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.CurrentUser;

public abstract class BaseRecoverTaskFragment extends Fragment {

	protected EditText		metChangeCause;
	protected CheckBox		mcbAlertStation;
	protected CheckBox		mcbAlertPhone;
	protected RadioGroup	mrgAlertMessage;

	
	protected String				recipientName	= "";
	protected String				recipientId		= "";
	protected String				type1			= "3";
	protected String				type2			= "";
	protected String				runId			= "";
	protected BaseVolleyActivity	mActivity;
	protected CurrentUser			mCurrentUser;

	protected void initData() {

	}


	protected abstract void setTitle();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		// The Up arrow appears only when the host has a declared parent activity. The host must be
		// a BaseVolleyActivity, because both this cast and mActivity depend on it.
		if (NavUtils.getParentActivityName(getActivity()) != null) {
			ActionBar actionBar = ((BaseVolleyActivity) getActivity()).getSupportActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		mActivity = (BaseVolleyActivity) getActivity();
		mCurrentUser = CurrentUser.newInstance(getActivity());
		// Runs after mActivity and mCurrentUser are set, so setTitle may use them.
		setTitle();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.fragment_action, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_recover_task_detail, parent, false);

		mrgAlertMessage	= (RadioGroup) view.findViewById(R.id.rgAlertMessage);
		mcbAlertStation	= (CheckBox) view.findViewById(R.id.cbAlertStation);
		mcbAlertPhone	= (CheckBox) view.findViewById(R.id.cbAlertPhone);
		metChangeCause	= (EditText) view.findViewById(R.id.etChangeCause);
		
		// Runs after all four views are bound; the default initData does nothing.
		initData();
		return view;

	}

	
}
