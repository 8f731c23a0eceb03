/*
 * Hosts the delivery detail screen: it reads a serialized rDistributionMain from the launching
 * intent and hands it to DeliveryDetailFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.rDistributionMain;

public class DeliveryDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        rDistributionMain distributionMain = (rDistributionMain) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE");

        return DeliveryDetailFragment.newInstance(distributionMain);
    }


}
