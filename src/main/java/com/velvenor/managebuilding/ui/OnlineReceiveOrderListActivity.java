package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * Hosts the online receive order list as its only fragment, created without arguments.
 */
public class OnlineReceiveOrderListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new OnlineReceiveOrderListFragment();
    }
}
