/*
 * Hosts the leave list, passing the codes string from the launching intent unchanged to
 * CheckedOfflistFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 修假单列表页
 */

public class CheckedOffListActivity extends SingleFragmentActivity {
    private String codes;
    @Override
    protected Fragment createFragment() {
        Intent intent=getIntent();
        codes=intent.getStringExtra("com.velvenor.managebuilding.ui.CheckedOfflistFragment.EXTRA_CODES");
        return CheckedOfflistFragment.newInstance(codes);
    }
}
