/*
 * Opens a check detail form by forwarding the requisition id, type, interrupt id, file, data
 * status and ifAllow extras of its intent to CheckDetailFragment.newInstance, where type picks the
 * form subclass.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CheckDetailActivity extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment() {
        String type = getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE");
        // An unrecognized or missing type makes newInstance return null, and that null is what
        // this method returns.
        Fragment fragment =
                CheckDetailFragment.newInstance(
                        getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_REQUISITION_ID"),
                        type,
                        getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_INTERRUPT"),
                        getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_FILE"),
                        getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_DATASTATUS"),
                        getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_IFALLOW"));
        return  fragment;
    }
}
