/*
 * Shows two expert pages, senior experts and internal experts. The second is built from a
 * CompanyForumType passed in the launching intent, and the title bar is fixed to the expert
 * string.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.CompanyForumType;

public class ExpertPagerActivity extends BasePagerActivity {
    @Override
    protected Fragment createFragmentOne() {
        return new SeniorExpertListFragment();
    }

    @Override
    protected Fragment createFragmentTwo() {
        // getSerializableExtra returns null when the extra is absent, and that null is passed to
        // newInstance unchanged.
        CompanyForumType forumType = (CompanyForumType) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.AgriculturalMyExpertListFragment.EXTAR_TYPE");
        return AgriculturalMyExpertListFragment.newInstance(forumType);
    }

    @Override
    protected int[] createTitle() {
        return new int[]{R.string.senior_expert,R.string.internal_expert};
    }

    @Override
    protected void setFixedTitle(boolean isFixed, String title) {
        // Both arguments are ignored in favour of the fixed expert title.
        super.setFixedTitle(true, getString(R.string.expert));
    }
}
