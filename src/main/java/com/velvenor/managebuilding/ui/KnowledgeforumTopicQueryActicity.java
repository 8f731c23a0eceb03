/*
 * Hosts the forum search-condition screen. It passes the staff name and the begin and end dates
 * from its launching intent to KnowledgeforumTopicQueryFragment.newInstance, and any missing extra
 * arrives there as null and is given a default.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 *  企业论坛查询的搜索界面
 */
public class KnowledgeforumTopicQueryActicity extends SingleFragmentActivity{


    @Override
    protected Fragment createFragment() {
        return KnowledgeforumTopicQueryFragment.newInstance(getIntent().getStringExtra("com.velvenor.managebuilding.ui.REQUEST_STAFF_NAME"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.REQUEST_START_DATE"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.REQUEST_END_DATE"));
    }
}
