/*
 * Hosts one CheckOutNewFragment built from four intent extras, a serialized CheckOutListContent
 * and three strings, read under key names the fragment itself defines.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CheckOutListContent;

public class CheckOutActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return CheckOutNewFragment.newInstance20((CheckOutListContent) getIntent().getSerializableExtra(CheckOutNewFragment.extraContent),
                getIntent().getStringExtra(CheckOutNewFragment.extraPid),
                getIntent().getStringExtra(CheckOutNewFragment.extraIfLaterWriter),
                getIntent().getStringExtra(CheckOutNewFragment.extraFrom));
    }
}
