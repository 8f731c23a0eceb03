/*
 * Hosts QualityInspetionDetailFragment for one record, whose string is passed through the EXTRA_ID
 * extra.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseVolleyActivity;

public class QualityInspetionDetailActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        // Reads back the extra written by start; when the extra is absent, the fragment receives
        // null.
        return QualityInspetionDetailFragment.newInstance(getIntent().getStringExtra(QualityInspetionDetailFragment.EXTRA_ID));
    }

    /**
     * Does nothing if either argument is null. The activity serves only as the Intent context, and
     * launching through the fragment delivers the result, with requestCode, to that fragment's
     * onActivityResult.
     */
    public static void start(Fragment fragment, BaseVolleyActivity baseVolleyActivity, int requestCode, String entity)
    {
        if(fragment != null && baseVolleyActivity != null)
        {
            Intent intent = new Intent(baseVolleyActivity, QualityInspetionDetailActivity.class);
            intent.putExtra(QualityInspetionDetailFragment.EXTRA_ID, entity);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
