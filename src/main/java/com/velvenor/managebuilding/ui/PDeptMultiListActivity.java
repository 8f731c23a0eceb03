/*
 * Two-page pager that picks people or departments with multi-select fragments, seeded from the
 * form type and job number passed in the intent. A job number containing an apostrophe goes to the
 * department page, and the person page starts empty. Any other job number goes to the person page,
 * and the department page starts with an empty code.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.velvenor.managebuilding.base.BasePagerActivity;

public class PDeptMultiListActivity extends BasePagerActivity {

	private String formType;

	private String jobNumber;


	private int[] titleIds = { 2131298306, 2131298289, };


	/**
	 * Extras are read before super.onCreate, so the fields are already set if the base class
	 * creates its pages during that call.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		formType = getIntent().getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM");
		jobNumber =	getIntent().getStringExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_JOB_NUMBER");
		super.onCreate(savedInstanceState);
	}
	@Override
	protected Fragment createFragmentTwo() {
		// Example: a job number of "'A','B'" reaches the department fragment, while "A" gives it
		// an empty code; a null or empty job number also gives an empty code.
		return !TextUtils.isEmpty(jobNumber) && jobNumber.contains("'") ? DeptmentMultiListFragment.withCode(jobNumber) : DeptmentMultiListFragment.withCode
				("");
	}

	@Override
	protected Fragment createFragmentOne() {
		// The person page mirrors the department page: it gets the job number only when there is
		// no apostrophe, and a null job number is passed on as is.
		return !TextUtils.isEmpty(jobNumber) && jobNumber.contains("'") ? SearchPersonMultipleFragment.createPagerInstance
				(formType, "", true,"") :
				SearchPersonMultipleFragment.createPagerInstance(formType, jobNumber, true,"");
	}

	@Override
	protected int[] createTitle() {
		return titleIds;
	}
}
