/*
 * Hosts an OrderOutListFragment and passes the activity's mBaseParams to it through
 * BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class OrderOutListActivity extends SingleFragmentActivity
{
	@Override
	protected Fragment createFragment()
	{
		return BaseFragment.newInstance(mBaseParams,new OrderOutListFragment());
	}
}
