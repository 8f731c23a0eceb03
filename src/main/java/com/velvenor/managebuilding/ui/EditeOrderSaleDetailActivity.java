/*
 * Hosts an EditOrderSaleDeatilFragment built from the OderSaleContent that the launching intent
 * carries under its extra key.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.OderSaleContent;

public class EditeOrderSaleDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return EditOrderSaleDeatilFragment.newInstance(((OderSaleContent) getIntent ()
                .getSerializableExtra("com.velvenor.managebuilding.entity.EXTRA_CONTENT")));

    }
}
