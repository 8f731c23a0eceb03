/*
 * Hosts a new CustomerRelationAddPersonFragment, handing the inherited mBaseParams to it through
 * the fragment's newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CustomerRelationAddPersonActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return CustomerRelationAddPersonFragment.newInstance(mBaseParams, new CustomerRelationAddPersonFragment());
	}
}
