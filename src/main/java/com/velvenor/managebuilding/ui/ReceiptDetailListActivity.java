/*
 * Hosts a ReceiptDetailListFragment built from the RProInvoiceRecd passed in the intent. It keeps
 * a reference to that fragment so the back button goes to the fragment's navigateBack instead of
 * the default behaviour.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.RProInvoiceRecd;

public class ReceiptDetailListActivity extends TableHeaderActivity
{

    private ReceiptDetailListFragment listFragment;

    @Override
    protected Fragment createFragment()
    {
        RProInvoiceRecd receipt = (RProInvoiceRecd) getIntent().getSerializableExtra(
                "com.velvenor.managebuilding.ui.EXTRA_RECEIPT");
        listFragment = ReceiptDetailListFragment.newInstance(receipt);
        return listFragment;
    }

    @Override
    public void onBackPressed()
    {
        listFragment.navigateBack();
    }
}
