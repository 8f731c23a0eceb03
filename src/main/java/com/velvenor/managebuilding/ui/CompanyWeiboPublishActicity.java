/*
 * Hosts the microblog publish fragment, passing it this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CompanyWeiboPublishActicity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return  CompanyWeiboPublishFragment.newInstance(mBaseParams,new CompanyWeiboPublishFragment());
    }
}
