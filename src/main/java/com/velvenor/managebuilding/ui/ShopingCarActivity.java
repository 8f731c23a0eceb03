/*
 * Hosts ShopingCarFragment with this activity's launch parameters, and sets
 * activity_single_fragment as the content view after the superclass onCreate.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;

public class ShopingCarActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ShopingCarFragment.newInstance(mBaseParams, new ShopingCarFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
    }
}
