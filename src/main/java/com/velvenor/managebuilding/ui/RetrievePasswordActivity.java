package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * Hosts RetrievePasswordFragment and passes on this activity's mBaseParams (a
 * RetrievePasswordParams with the account typed on the login screen).
 */
public class RetrievePasswordActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return RetrievePasswordFragment.newInstance(mBaseParams, new RetrievePasswordFragment());
    }
}
