/*
 * Shows two pages for the product passed in the intent: NewProductDetailFragment gets it inside
 * BaseParams, and UnitListFragment gets only its id. titleIds gives the tab titles in the same
 * page order.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.rProductsListMain;

public class ProductLedgerPagerActivity extends BasePagerActivity {
    private int[] titleIds = new int[]{R.string.standard, R.string.peripheral_search_machine};
    private rProductsListMain product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // product is read before super.onCreate so it is already set if the base class builds the
        // pages during creation.
        product = (rProductsListMain) getIntent().getSerializableExtra("com.velvenor.managebuilding.entity.extra_content");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        return NewProductDetailFragment.newInstance(new BaseParams<rProductsListMain>().setItem(product), new NewProductDetailFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        return UnitListFragment.newInstance(product.getId());
    }

    @Override
    protected int[] createTitle() {
        return titleIds;
    }
}
