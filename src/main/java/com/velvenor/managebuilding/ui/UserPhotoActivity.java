/*
 * Single-fragment activity that reads a path string extra from its launching intent, null if
 * absent, and passes it to UserPhotoFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class UserPhotoActivity extends SingleFragmentActivity{
    private String path;

    @Override
    protected Fragment createFragment() {
        path = (String) getIntent().getSerializableExtra("com.velvenor.managebuilding" +
                ".ui.EXTRA_PATH");
        return UserPhotoFragment.newInstance(path);
    }
}
