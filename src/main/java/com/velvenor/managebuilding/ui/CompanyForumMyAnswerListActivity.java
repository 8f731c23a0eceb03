/*
 * Shows the current user's forum answers in a single fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CompanyForumMyAnswerListActivity extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment() {
        return  new CompanyForumMyAnswerListFragment();
    }
}
