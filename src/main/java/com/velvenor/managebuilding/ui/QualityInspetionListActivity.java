/*
 * Hosts the quality inspection list for one parent record, passing the parent id and status from
 * its launching Intent to the list fragment.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class QualityInspetionListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return QualityInspetionListFragment.newInstance(
                getIntent().getStringExtra(QualityInspetionListFragment.EXTRA_ID),
                getIntent().getStringExtra(QualityInspetionListFragment.EXTRA_STATUS)
        );
    }

    /**
     * Nothing starts when fragment or activity is null; the list screen's result comes back to the
     * given fragment under requestCode.
     */
    public static void start(Fragment fragment, Activity activity, int requestCode, String mainId, String status) {
        if (fragment == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, QualityInspetionListActivity.class);
        intent.putExtra(QualityInspetionListFragment.EXTRA_ID, mainId);
        intent.putExtra(QualityInspetionListFragment.EXTRA_STATUS, status);
        fragment.startActivityForResult(intent, requestCode);
    }
}
