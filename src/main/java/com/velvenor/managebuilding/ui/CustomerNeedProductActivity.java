/*
 * Hosts one CustomerNeedProductFragment, used for picking a business opportunity.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CustomerNeedProductActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new CustomerNeedProductFragment();
    }
}
