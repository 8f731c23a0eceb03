/*
 * Hosts a CompanyWeiboFragment, passing this activity's mBaseParams to its factory.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CompanyWeiboActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return CompanyWeiboFragment.newInstance(mBaseParams, new CompanyWeiboFragment());
    }
}
