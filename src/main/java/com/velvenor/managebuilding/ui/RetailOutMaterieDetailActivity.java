/*
 * Hosts a RetailOutMaterieDetailFragment, building it from the main record, sub record, resource
 * flag and read-only flag carried in the starting intent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.rOutappMain;
import com.velvenor.managebuilding.entity.rOutappSub;

public class RetailOutMaterieDetailActivity extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment() {
        // Missing extras give null for both records and the flag string, and false for read-only;
        // an extra of another type makes the cast throw.
        return RetailOutMaterieDetailFragment.newInstance(
                (rOutappMain) getIntent().getSerializableExtra(RetailOutMaterieDetailFragment.EXTRA_MAIN_CONTENT),
                (rOutappSub) getIntent().getSerializableExtra(RetailOutMaterieDetailFragment.EXTRA_SUB_CONTENT),
                getIntent().getStringExtra(RetailOutMaterieDetailFragment.EXTRA_RESOURCEFLAG),
                getIntent().getBooleanExtra(RetailOutMaterieDetailFragment.EXTRA_READ_ONLY, false)
        );
    }

}
