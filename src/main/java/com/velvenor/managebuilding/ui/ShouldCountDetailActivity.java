/*
 * Builds the detail fragment from the count object and type string that ShouldCountListFragment
 * puts into the intent when a row is tapped.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ShouldGatherPayCount.GatherPayCount;

public class ShouldCountDetailActivity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment() {
        // Both extras are read with the detail fragment's own keys; a missing extra reaches the
        // fragment as null.
        return ShouldCountDetailFragment.newInstance((GatherPayCount) getIntent().
                getSerializableExtra(ShouldCountDetailFragment.EXTRA_VALUE),
                getIntent().getStringExtra(ShouldCountDetailFragment.EXTRA_TYPE));
    }

}
