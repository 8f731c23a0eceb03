/*
 * Hosts a single MyCircleAddFragment created with its no-argument constructor.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MyCircleAddActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment() {
        return new MyCircleAddFragment();
    }
}
