/*
 * Hosts ShoppingFragment, passing it this activity's launch parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ShoppingActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ShoppingFragment.newInstance(mBaseParams, new ShoppingFragment());
    }
}
