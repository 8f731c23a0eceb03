/*
 * Hosts a PersonalInfoPicsFragment that receives the activity's mBaseParams as its params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PersonalInfoPicsActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return PersonalInfoPicsFragment.newInstance(mBaseParams, new PersonalInfoPicsFragment());
    }
}
