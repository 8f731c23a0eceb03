/*
 * Hosts ShouldGatherPayDetailFragment, passing the GatheringDetail and the type string from the
 * launching intent into the fragment's arguments, under the fragment's own key names.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ShouldGathPayList;

public class ShouldGatherPayDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        ShouldGathPayList.GatheringDetail value=(ShouldGathPayList.GatheringDetail) getIntent().getSerializableExtra(ShouldGatherPayDetailFragment.EXTRA_GATHER_VALUE);
        String type=getIntent().getStringExtra(ShouldGatherPayDetailFragment.EXTRA_TYPE);
        return ShouldGatherPayDetailFragment.newInstance(value,type);
    }

}
