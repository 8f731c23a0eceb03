/*
 * Hosts the topic query fragment and passes it the staff name, start date and end date extras from
 * the launching intent; missing extras arrive as null, and the fragment then fills in defaults.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 主题内容查询
 */
public class CompanyforumTopicQueryActicity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return CompanyforumTopicQueryFragment.newInstance(
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.REQUEST_STAFF_NAME"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.REQUEST_START_DATE"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.REQUEST_END_DATE"));
    }
}
