/*
 * Hosts the my-circles list fragment, passing it this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CompanyWeiboMyCircleListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {

        return CompanyWeiboMyCircleListFragment.newInstance(mBaseParams
                ,new CompanyWeiboMyCircleListFragment());
    }
}
