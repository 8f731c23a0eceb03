/*
 * Opens the followed-topics list, passing newInstance26 the mode "collect" and the job number from
 * the launching intent's extra.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 我关注的话题
 */
public class CompanyWeiboCollectListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return CompanyWeiboForumListFrament.newInstance26("collect",
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO"));
    }
}
