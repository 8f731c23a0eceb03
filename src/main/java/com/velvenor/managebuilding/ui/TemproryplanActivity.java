/*
 * Single-fragment screen that shows a new TemproryPlanFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class TemproryplanActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new TemproryPlanFragment();
    }
}
