/*
 * Hosts a LeaseEquipmentListFragment for one parent record. It takes the mainId, status and update
 * flag from the launching intent and hands them to the fragment.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class LeaseEquipmentListActivity extends SingleFragmentActivity {
    private String mainId;
    private String status;
    private boolean isUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are filled before super.onCreate, so createFragment sees them even if the
        // superclass calls it during its own onCreate.
        mainId = getIntent().getStringExtra(LeaseEquipmentListFragment.EXTRA_MAINID);
        status = getIntent().getStringExtra(LeaseEquipmentListFragment.EXTRA_STATUS);
        // A missing flag counts as false.
        isUpdate = getIntent().getBooleanExtra(LeaseEquipmentListFragment.EXTRA_IS_UPDATE,false);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected Fragment createFragment() {
        return LeaseEquipmentListFragment.newInstance(mainId,status,isUpdate);
    }

    /**
     * Starts this screen through the fragment, so the reply reaches that fragment's
     * onActivityResult with requestCode; a null fragment or activity launches nothing.
     */
    public static void start(Fragment fragment, Activity activity, String mainId, String status, int requestCode, boolean isUpdate) {
        if (fragment == null || activity == null) {
            return;
        }

        Intent intent = new Intent(activity, LeaseEquipmentListActivity.class);
        intent.putExtra(LeaseEquipmentListFragment.EXTRA_MAINID, mainId);
        intent.putExtra(LeaseEquipmentListFragment.EXTRA_STATUS, status);
        intent.putExtra(LeaseEquipmentListFragment.EXTRA_IS_UPDATE, isUpdate);
        fragment.startActivityForResult(intent, requestCode);
    }
}
