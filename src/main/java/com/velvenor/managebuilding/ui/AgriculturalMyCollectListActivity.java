/*
 * Hosts two pages in a BasePagerActivity: the collection types list and a forum list opened in
 * "collect" mode. The second page takes its forum type and job number from this activity's intent
 * extras. createTitle returns the tab titles in the same order as the pages.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.CompanyForumType;

public class AgriculturalMyCollectListActivity extends BasePagerActivity{

    @Override
    protected Fragment createFragmentOne() {
        return new MyCollectTypelistFragment();
    }

    @Override
    protected Fragment createFragmentTwo() {
        CompanyForumType type = (CompanyForumType) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_VALUE");
        String jobno = getIntent().getStringExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO");
        return AgriculturalForumListFragment.newInstance(type, "collect", jobno);
    }

    @Override
    protected int[] createTitle() {
        return new int[]{R.string.collect, R.string.knowledge_collect};
    }
}
