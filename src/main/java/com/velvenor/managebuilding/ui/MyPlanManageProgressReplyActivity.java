/*
 * Hosts MyPlanManageProgressReplyFragment and passes on the id that the launching intent carries
 * under the fragment's EXTRA_EXCID_KEY.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 执行情况回复
 */
public class MyPlanManageProgressReplyActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        // The id is null when the intent has no such extra.
        String id = getIntent().getStringExtra(MyPlanManageProgressReplyFragment.EXTRA_EXCID_KEY);
        return MyPlanManageProgressReplyFragment.newInstance(id);
    }
}
