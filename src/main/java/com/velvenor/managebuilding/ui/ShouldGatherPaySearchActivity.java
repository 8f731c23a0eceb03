/*
 * Hosts ShouldGatherPaySearchFragment, copying the type string and the current ShouldGgatherPay
 * filter from the launching intent into the fragment's arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ShouldGgatherPay;

public class ShouldGatherPaySearchActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        String type = getIntent().getStringExtra(ShouldGatherPaySearchFragment.EXTRA_TYPE);
        ShouldGgatherPay shouldGgatherPay = (ShouldGgatherPay) getIntent().getSerializableExtra(ShouldGatherPaySearchFragment.EXTRA_VALUE);
        return ShouldGatherPaySearchFragment.newInstance(type, shouldGgatherPay);
    }
}
