/*
 * Hosts a LeaseActualDetailFragment for one device record: start packs the record into the launch
 * intent, onCreate reads it back, and createFragment passes it to the fragment.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.LeaseRealHandleDeviceInfo;

public class LeaseActualDetailActivity extends SingleFragmentActivity {
    private LeaseRealHandleDeviceInfo deviceInfo;

    public static void start(Fragment sendFragment, Activity activity, LeaseRealHandleDeviceInfo deviceInfo, int requestCode) {
        // Does nothing if either argument is null; launching through the fragment sends the result
        // to that fragment's onActivityResult with requestCode.
        if (sendFragment != null && activity != null) {
            Intent intent = new Intent(activity, LeaseActualDetailActivity.class);
            intent.putExtra(LeaseActualDetailFragment.extraItem, deviceInfo);
            sendFragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that deviceInfo is already set if createFragment runs
        // inside that call.
        deviceInfo = (LeaseRealHandleDeviceInfo) getIntent().getSerializableExtra(LeaseActualDetailFragment.extraItem);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        return LeaseActualDetailFragment.newInstance(deviceInfo);
    }

}
