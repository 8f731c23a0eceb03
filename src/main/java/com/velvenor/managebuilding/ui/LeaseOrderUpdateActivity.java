/*
 * Hosts LeaseOrderUpdateFragment for one lease order taken from the intent. The order may be null,
 * as the list's new-order action passes. The fragment's extraDetail constant is the key both when
 * start writes the extra and when onCreate reads it. Reading happens before super.onCreate, so
 * lease is set before createFragment can be called.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.LeaseMainList;

public class LeaseOrderUpdateActivity extends SingleFragmentActivity {
    private LeaseMainList lease;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lease = (LeaseMainList) getIntent().getSerializableExtra(LeaseOrderUpdateFragment
                .extraDetail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        return LeaseOrderUpdateFragment.newInstance(lease);
    }

    /**
     * Does nothing if either argument is null. Otherwise it starts for a result so the calling
     * fragment's onActivityResult receives requestCode.
     */
    public static void start(Fragment fragment, Activity activity, LeaseMainList item, int
            requestCode) {
        if (fragment == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LeaseOrderUpdateActivity.class);
        intent.putExtra(LeaseOrderUpdateFragment.extraDetail, item);
        fragment.startActivityForResult(intent, requestCode);
    }
}
