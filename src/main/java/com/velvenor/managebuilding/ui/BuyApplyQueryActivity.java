/*
 * Hosts one BuyApplyQueryFragment and passes it the ExtraValueContent from the launching intent;
 * if the extra is absent the fragment gets null and starts with an empty form.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

public class BuyApplyQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BuyApplyQueryFragment.newInstance((ExtraValueContent) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.BuyApplyQueryFragment.EXTRA_CONTENT"));
    }
}
