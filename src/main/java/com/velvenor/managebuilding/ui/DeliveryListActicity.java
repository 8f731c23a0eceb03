/*
 * Hosts a single DeliveryListFragment as the whole content of this activity, through
 * SingleFragmentActivity.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 发货单列表页面.
 */
public class DeliveryListActicity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new DeliveryListFragment();
    }
}
