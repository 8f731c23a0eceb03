/*
 * Hosts a LeaseEquipmentUpdateFragment and hands it the line to edit plus a second string from the
 * launching intent. start puts the line under EXTRA_DETAIL and its status argument under
 * EXTRA_MAIN_ID. onCreate reads both back before super.onCreate, and createFragment passes them to
 * newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.LeaseSubList;

public class LeaseEquipmentUpdateActivity extends SingleFragmentActivity {
    private LeaseSubList item;
    private String status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        item = (LeaseSubList) getIntent().getSerializableExtra(LeaseEquipmentUpdateFragment.EXTRA_DETAIL);
        // The value stored under EXTRA_MAIN_ID is kept in status; the callers shown here pass the
        // parent's mainId in that slot.
        status = getIntent().getStringExtra(LeaseEquipmentUpdateFragment.EXTRA_MAIN_ID);
        super.onCreate(savedInstanceState);
    }



    @Override
    protected Fragment createFragment() {
        return LeaseEquipmentUpdateFragment.newInstance(item,status);
    }

    /**
     * A null item is allowed and is how a new line is added; a null fragment or activity launches
     * nothing. The reply goes to requestFragment with requestCode.
     */
    public static void start(Fragment requestFragment, Activity activity, LeaseSubList item, String status, int requestCode) {
        if (requestFragment == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LeaseEquipmentUpdateActivity.class);
        intent.putExtra(LeaseEquipmentUpdateFragment.EXTRA_DETAIL, item);
        intent.putExtra(LeaseEquipmentUpdateFragment.EXTRA_MAIN_ID, status);
        requestFragment.startActivityForResult(intent, requestCode);
    }
}
