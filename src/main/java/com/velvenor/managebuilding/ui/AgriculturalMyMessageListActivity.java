/*
 * Hosts a single AgriculturalMyMessageFragment as this activity's only content.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class AgriculturalMyMessageListActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return new AgriculturalMyMessageFragment();
    }
}
