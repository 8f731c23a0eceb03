/*
 * Hosts a LeaseEquipmentDetailFragment for one LeaseSubList item plus a status string. start
 * stores both under the fragment's EXTRA_ITEM and EXTRA_STATUS keys, onCreate reads them back, and
 * createFragment passes them on.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.LeaseSubList;

public class LeaseEquipmentDetailActivity extends SingleFragmentActivity {
    private String extraText;
    private LeaseSubList subList;

    public static void start(Fragment sendFragment, Activity activity, LeaseSubList subList, String extraText, int requestCode) {
        // No launch happens if either argument is null; the result returns to sendFragment under
        // requestCode.
        if (sendFragment != null && activity != null) {
            Intent intent = new Intent(activity, LeaseEquipmentDetailActivity.class);
            intent.putExtra(LeaseEquipmentDetailFragment.EXTRA_ITEM, subList);
            intent.putExtra(LeaseEquipmentDetailFragment.EXTRA_STATUS, extraText);
            sendFragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate so the fields are set if createFragment is
        // called during it.
        subList = (LeaseSubList) getIntent().getSerializableExtra(LeaseEquipmentDetailFragment.EXTRA_ITEM);
        extraText = getIntent().getStringExtra(LeaseEquipmentDetailFragment.EXTRA_STATUS);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        return LeaseEquipmentDetailFragment.newInstance(subList, extraText);
    }

}
