/*
 * Hosts a single AgricultureCircleFragment as this activity's only content.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class AgricultureCircleActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return new AgricultureCircleFragment();
    }
}
