/*
 * Hosts a purchase fee sub-detail screen by passing mBaseParams and a new fragment to
 * PurchaseFeeSubDetailFragment.newInstance, then returning its result.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PurchaseFeeSubDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return PurchaseFeeSubDetailFragment.newInstance(mBaseParams, new PurchaseFeeSubDetailFragment());
    }
}
