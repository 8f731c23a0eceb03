/*
 * Hosts the payment-record query form, passing along the params it received so the form opens
 * pre-filled.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PayMoneyLogQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return PayMoneyLogQueryFragment.newInstance(mBaseParams, new PayMoneyLogQueryFragment());
    }
}
