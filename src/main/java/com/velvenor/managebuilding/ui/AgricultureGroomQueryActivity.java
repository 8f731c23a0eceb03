/*
 * Hosts AgricultureGroomQueryFragment and passes it the ExtraValueContent holding the current
 * begin date, end date and platform, which AgricultureGroomListFragment sends in the intent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

public class AgricultureGroomQueryActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        ExtraValueContent content = (ExtraValueContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.AgricultureGroomQueryFragment.EXTRA_CONTENT");
        return AgricultureGroomQueryFragment.newInstance(content);
    }
}
