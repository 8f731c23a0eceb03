/*
 * Hosts a MyCircleMembersAddFragment for the circle id taken from the starting intent under the
 * EXTRA_CIRCLEID key; if that extra is absent, getStringExtra yields null and null is passed on.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MyCircleMembersAddActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment() {
        String circleId = getIntent().getStringExtra("com.velvenor.managebuilding.ui.MyCircleMembersAddFragment.EXTRA_CIRCLEID");
        return MyCircleMembersAddFragment.newInstance(circleId);
    }
}
