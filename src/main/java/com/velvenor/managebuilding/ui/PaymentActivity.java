/*
 * Hosts a PaymentFragment with the params this activity received, inside a layout that has no
 * toolbar.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;

public class PaymentActivity extends SingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar-free layout is set after the base onCreate has run.
        setContentView(R.layout.activity_single_fragment_without_toolbar);
    }

    @Override
    protected Fragment createFragment() {
        return PaymentFragment.newInstance(mBaseParams, new PaymentFragment());
    }
}
