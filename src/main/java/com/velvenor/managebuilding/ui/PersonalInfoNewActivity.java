/*
 * Hosts a PersonalInfoNewFragment built through its newInstance with this activity's base
 * parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PersonalInfoNewActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return PersonalInfoNewFragment.newInstance(mBaseParams, new PersonalInfoNewFragment());
    }
}
