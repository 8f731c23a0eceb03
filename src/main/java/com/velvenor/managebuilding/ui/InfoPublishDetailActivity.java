/*
 * Hosts a single InfoPublishDetailFragment, handing it this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class InfoPublishDetailActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return InfoPublishDetailFragment.newInstance(mBaseParams, new InfoPublishDetailFragment());
	}

}
