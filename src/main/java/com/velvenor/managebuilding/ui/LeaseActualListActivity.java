/*
 * Hosts a LeaseActualListFragment for the devices under one main record id: start puts the id in
 * the intent, onCreate reads it, and createFragment hands it to the fragment.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class LeaseActualListActivity extends SingleFragmentActivity {
    private String mainId;

    public static void start(Fragment sendFragment, Activity activity, String mainId, int requestCode) {
        // Silently skips the launch when either argument is null; the activity serves only as the
        // intent's context.
        if (sendFragment != null && activity != null) {
            Intent intent = new Intent(activity, LeaseActualListActivity.class);
            intent.putExtra(LeaseActualListFragment.extraMainId, mainId);
            sendFragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that mainId is already set if createFragment runs inside
        // that call.
        mainId = getIntent().getStringExtra(LeaseActualListFragment.extraMainId);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        return LeaseActualListFragment.newInstance(mainId);
    }

}
