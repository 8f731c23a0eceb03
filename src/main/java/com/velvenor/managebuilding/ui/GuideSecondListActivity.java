/*
 * Hosts a single GuideSecondFragment, built from the GuideMenu that the starting intent carries
 * under GuideSecondFragment.EXTRA_KEY.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.GuideMenu;

public class GuideSecondListActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		GuideMenu guideMenu = (GuideMenu) getIntent().getSerializableExtra(GuideSecondFragment.EXTRA_KEY);
		return GuideSecondFragment.create(guideMenu);
	}
}
