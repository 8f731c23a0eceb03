/*
 * Hosts a new AddMyFrendFrament without passing any arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class AddMyFrendActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new AddMyFrendFrament();
	}
}
