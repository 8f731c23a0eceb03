/*
 * Single-fragment screen that sets the master-list layout and shows ReceiveAddressFragment, built
 * by newInstance from the activity's base parameters and a new fragment.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;

public class ReceiveAddressActivity extends SingleFragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_list);
    }
    @Override
    protected Fragment createFragment() {
        ReceiveAddressFragment chatFragment = new ReceiveAddressFragment();
        return ReceiveAddressFragment.newInstance(mBaseParams, chatFragment);
    }
}
