/*
 * Hosts a single AgriculturalMyFriendListFragmen as this activity's only content.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class AgriculturalMyFriendListActivity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment() {
        return new AgriculturalMyFriendListFragmen();
    }
}
