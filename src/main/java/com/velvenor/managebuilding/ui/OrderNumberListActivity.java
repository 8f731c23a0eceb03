/*
 * Hosts a plain OrderNumberListFragment, created with no arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class OrderNumberListActivity extends SingleFragmentActivity
{
	@Override
	protected Fragment createFragment()
	{
		return new OrderNumberListFragment(); 
	}
}
