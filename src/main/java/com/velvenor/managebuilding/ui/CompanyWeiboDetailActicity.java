/*
 * Opens a company weibo topic detail, passing newInstance25 the topic object and the origin string
 * read from the launching intent's extras. Each of them is null if the intent lacks that extra.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumTopic;

public class CompanyWeiboDetailActicity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return CompanyWeiboDetailFragment.newInstance25((CompanyForumTopic.actualObject) getIntent().
                getSerializableExtra("com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_VALUE"),getIntent().
                getStringExtra("com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_FROM"));
    }
}
