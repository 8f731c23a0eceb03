/*
 * Hosts PersonalScoreSearchFragment, forwarding the start date, end date and data status from the
 * launching intent's extras under the same keys the fragment reads from its arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PersonalScoreSearchActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return PersonalScoreSearchFragment.newInstance((String)getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_START"),
                (String)getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_END"),
                (String)getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_DATASTATUS"));
    }

}
