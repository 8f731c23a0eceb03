/*
 * Supplies a new OrderSaleListFragment through createFragment for its SingleFragmentActivity host.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class OderSaleListActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return new OrderSaleListFragment();
	}
}
