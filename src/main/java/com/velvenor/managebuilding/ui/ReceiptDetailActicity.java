/*
 * Hosts a ReceiptDetailFragment built from the launching intent's detail-id and data-status string
 * extras, read under literal keys that callers must match exactly.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ReceiptDetailActicity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ReceiptDetailFragment.newInstance(
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.ReceiptDetailFragment.EXTRA_RECEIPT_DETAIL_ID"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.ReceiptDetailFragment.EXTRA_DATA_STATUS")
        );
    }
}
