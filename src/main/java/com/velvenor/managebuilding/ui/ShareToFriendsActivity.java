/*
 * Hosts a single ShareToFriendsFragment, created without launch parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ShareToFriendsActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new ShareToFriendsFragment();
    }
}
