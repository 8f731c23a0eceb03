/*
 * Reads the Rwjmessagepublic stored under EXTRA_DETAIL in the launching intent and hosts a detail
 * fragment built from it.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.Rwjmessagepublic;

public class CommonMessageDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return CommonMessageDetailFragment.newInstance22(
                (Rwjmessagepublic) getIntent().getSerializableExtra(CommonMessageDetailFragment.EXTRA_DETAIL));
    }
}
