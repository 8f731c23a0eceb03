/*
 * Starts and hosts a CarUsedListFragment, passing BaseParams and an optional CarUsed record
 * through intent extras under the fragment's own keys.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CarUsed;

public class CarUsedListActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        // The overload of start without a record puts no content extra, so the fragment then
        // receives null for the record.
        return CarUsedListFragment.newInstance((BaseParams) getIntent()
                        .getSerializableExtra(CarUsedListFragment.EXTRA_PARAMS),
                (CarUsed) getIntent().getSerializableExtra(CarUsedListFragment.EXTRA_CONTENT));
    }


    /**
     * Launches through the fragment rather than the activity, so the result returns to that
     * fragment's onActivityResult. A null fragment or activity makes the call do nothing.
     */
    public static void start(Fragment fragment, Activity activity, int requestCode,
                             BaseParams params, CarUsed carUsed)
    {
        if (fragment == null || activity == null) return;
        Intent intent = new Intent(activity, CarUsedListActivity.class);
        intent.putExtra(CarUsedListFragment.EXTRA_PARAMS, params);
        intent.putExtra(CarUsedListFragment.EXTRA_CONTENT, carUsed);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, Activity activity, int requestCode,
                             BaseParams params)
    {
        if (fragment == null || activity == null) return;
        Intent intent = new Intent(activity, CarUsedListActivity.class);
        intent.putExtra(CarUsedListFragment.EXTRA_PARAMS, params);
        fragment.startActivityForResult(intent, requestCode);
    }
}
