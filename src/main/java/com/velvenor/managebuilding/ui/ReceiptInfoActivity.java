/*
 * Hosts a ReceiptInfoFragment built from the receipt in the intent extra, using the same key that
 * ReceiptDetailListFragment uses for its arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.RProInvoiceRecd;

public class ReceiptInfoActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ReceiptInfoFragment.newInstance71((RProInvoiceRecd)getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_RECEIPT"));
    }
}
