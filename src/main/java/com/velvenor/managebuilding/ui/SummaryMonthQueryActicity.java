/*
 * Activity that hosts a SummaryMonthQueryFragment built from its mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class SummaryMonthQueryActicity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return SummaryMonthQueryFragment.newInstance(mBaseParams,new SummaryMonthQueryFragment());
    }
}
