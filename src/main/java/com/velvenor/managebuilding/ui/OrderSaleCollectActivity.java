/*
 * Hosts a plain OrderSaleCollectFragment, created with no arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class OrderSaleCollectActivity extends SingleFragmentActivity
{

	@Override
	protected Fragment createFragment()
	{
		return new OrderSaleCollectFragment();
	}
}
