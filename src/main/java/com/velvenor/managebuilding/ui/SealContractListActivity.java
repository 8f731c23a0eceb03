/*
 * Hosts a SealContractListFragment. When the activity receives a new intent, it reloads the
 * fragment's list from the server.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class SealContractListActivity extends SingleFragmentActivity {
    private SealContractListFragment fragment;

    @Override
    protected Fragment createFragment() {
        // The created fragment is kept so onNewIntent can trigger its reload.
        fragment = (SealContractListFragment) BaseListFragment.newInstance(mBaseParams, new SealContractListFragment());
        return fragment;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fragment may still be unset if no fragment has been created yet.
        if (fragment != null) {
            fragment.volleyPost();
        }
    }
}
