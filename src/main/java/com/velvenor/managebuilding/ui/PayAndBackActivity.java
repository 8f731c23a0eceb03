/*
 * Opens the payment fragment as a detail page, reusing the incoming params when they are
 * PayAndBackParams and starting from empty ones otherwise.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.PayAndBackParams;

public class PayAndBackActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        PayAndBackParams params;
        if (!(mBaseParams instanceof PayAndBackParams)) {
            params = new PayAndBackParams();
        } else {
            params = (PayAndBackParams) mBaseParams;
        }
        params.setTitle(getString(R.string.paySettlementInfo));
        // "detail" makes the fragment finish this activity after a successful payment.
        params.setPageType("detail");
        return PayAndBackFragment.newInstance(params, new PayAndBackFragment());
    }
}
