/*
 * Shows the earnings page by hosting an EarningsFragment that is built from this activity's base
 * params.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;

public class EarningsActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // A new fragment instance is handed to EarningsFragment.newInstance together with
        // mBaseParams.
        return EarningsFragment.newInstance(mBaseParams, new EarningsFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the content view with activity_earnings after the base class's onCreate has
        // run.
        setContentView(R.layout.activity_earnings);
    }
}
