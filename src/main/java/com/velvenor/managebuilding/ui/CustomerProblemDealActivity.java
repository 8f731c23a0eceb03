/*
 * Hosts the problem-deal fragment, passing it three values read from the launching intent: the
 * serialized deal record, a complaint fault id and a main status string.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerProblemDeal;

public class CustomerProblemDealActivity extends SingleFragmentActivity
{


	@Override
	protected Fragment createFragment()
	{
		return CustomerProblemDealFragment.newInstance33(
				(CustomerProblemDeal) getIntent().getSerializableExtra(
						"com.velvenor.managebuilding.ui.CustomerProblemDealFragment.EXTRA_CONTENT"),
				getIntent().getStringExtra(
						"com.velvenor.managebuilding.ui.CustomerProblemDealFragment.EXTRA_COMPLAINFAULTID"),
				getIntent().getStringExtra(
						"com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_MAINSTATUS")
		);
	}

}
