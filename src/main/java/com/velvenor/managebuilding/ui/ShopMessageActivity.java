/*
 * Hosts ShopMessageFragment, handing it this activity's launch parameters, which supply the list
 * type.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ShopMessageActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ShopMessageFragment.newInstance(mBaseParams, new ShopMessageFragment());
    }
}
