/*
 * Hosts a ProductSaleSearchFragment created from the search criteria carried in the launching
 * intent's extra.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProductSalesSearchContent;

public class ProductSaleSearchActivity extends SingleFragmentActivity {
    private ProductSalesSearchContent mSearchContent;

    @Override
    protected Fragment createFragment() {
        mSearchContent = (ProductSalesSearchContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.ProductSaleSearchFragment.EXTRA_SEARCH");
        return ProductSaleSearchFragment.newInstance(mSearchContent);
    }
}
