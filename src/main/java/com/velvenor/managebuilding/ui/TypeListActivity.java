/*
 * Hosts a TypeListFragment created with no arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class TypeListActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new TypeListFragment();
	}
}
