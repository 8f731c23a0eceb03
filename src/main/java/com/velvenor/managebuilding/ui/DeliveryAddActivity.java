/*
 * Single-fragment activity whose content is a new DeliveryAddFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class DeliveryAddActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new DeliveryAddFragment();
    }

}
