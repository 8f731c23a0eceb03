/*
 * Hosts a CompanyWeiboReplyListFragment, passing mBaseParams and a new fragment instance to its
 * newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CompanyWeiboReplyListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return CompanyWeiboReplyListFragment.newInstance(mBaseParams, new CompanyWeiboReplyListFragment());
    }
}
