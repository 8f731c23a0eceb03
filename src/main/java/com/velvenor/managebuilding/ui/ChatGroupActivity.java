/*
 * Hosts a single ChatGroupFragment and passes it the activity's base parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ChatGroupActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ChatGroupFragment.newInstance(mBaseParams, new ChatGroupFragment());
    }
}
