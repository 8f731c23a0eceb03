/*
 * Hosts a new ProblemBackFragment with no arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProblemBackActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new ProblemBackFragment();
    }
}
