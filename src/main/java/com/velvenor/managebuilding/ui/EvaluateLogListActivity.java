/*
 * Opens the evaluation log screen for one order log. start puts the log into the intent under
 * EvaluateLogListFragment.extraItem and launches it through the fragment, so the result comes back
 * to that fragment. createFragment reads the log back and builds the list fragment from it.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ReceviceOrderLog;

public class EvaluateLogListActivity extends SingleFragmentActivity {

    public static void start(ReceviceOrderLogListFragment fragment,
                             BaseVolleyActivity activity, ReceviceOrderLog item, int requestCode) {
        // A null fragment or activity makes the call do nothing. A null item is passed on as it
        // is, and the fragment then uses empty strings.
        if (fragment == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, EvaluateLogListActivity.class);
        intent.putExtra(EvaluateLogListFragment.extraItem, item);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected Fragment createFragment() {
        ReceviceOrderLog item = (ReceviceOrderLog) getIntent().getSerializableExtra(EvaluateLogListFragment.extraItem);
        return EvaluateLogListFragment.createWithLog(item);
    }
}
