/*
 * Hosts AgricultureGroomDetailFragment and hands it the AgricultureGroom record that the caller
 * placed in the intent under EXTRA_CONTENT.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.AgricultureGroom;

public class AgricultureGroomDetailActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        AgricultureGroom groom = (AgricultureGroom) getIntent().getSerializableExtra(AgricultureGroomDetailFragment.EXTRA_CONTENT);
        return AgricultureGroomDetailFragment.newInstance(groom);
    }

}
