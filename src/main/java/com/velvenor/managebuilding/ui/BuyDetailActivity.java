/*
 * Hosts one BuyDetailFragment built from a sub record and its main record, both read from the
 * launching intent under the fragment's key constants; an absent extra is passed on as null.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.rBuyappMain;
import com.velvenor.managebuilding.entity.rBuyappSub;

public class BuyDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BuyDetailFragment.newInstance((rBuyappSub) getIntent().getSerializableExtra(BuyDetailFragment.subExtraKey),
                (rBuyappMain) getIntent().getSerializableExtra(BuyDetailFragment.mainExtraKey));
    }
}
