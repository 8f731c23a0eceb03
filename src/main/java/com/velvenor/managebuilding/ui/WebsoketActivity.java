/*
 * Hosts a WebsoketFragment as the single fragment of this activity.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class WebsoketActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new WebsoketFragment();
    }

}
