/*
 * Hosts ShopingClassifyFragment, passing it this activity's launch parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ShopingClassifyActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ShopingClassifyFragment.newInstance(mBaseParams, new ShopingClassifyFragment());
    }
}
