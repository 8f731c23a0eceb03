/*
 * Hosts one AgriculturalMyExpertListFragment and passes along the forum type, read from the intent
 * under the same key the fragment uses for its arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumType;

public class AgriculturalMyExpertListActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        CompanyForumType type = (CompanyForumType) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.AgriculturalMyExpertListFragment.EXTAR_TYPE");
        return AgriculturalMyExpertListFragment.newInstance(type);
    }
}
