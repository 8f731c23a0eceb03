/*
 * Reads the RPlanManager passed under the EXTRA_VALUE key and hands it to
 * WorkprocessConvertFragment.newInstance, which stores it under the same key. A missing extra
 * arrives as null.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.RPlanManager;

public class WorkprocessConvertActicity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        RPlanManager planManager= (RPlanManager) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        return WorkprocessConvertFragment.newInstance(planManager);
    }
}
