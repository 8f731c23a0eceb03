/*
 * Unpacks a ProductSalesSearchContent filter from the starting intent and hosts a
 * ProductDevelopCountFragment built with it.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProductSalesSearchContent;

public class ProductDevelopCountActivity extends SingleFragmentActivity {
    private ProductSalesSearchContent searchContent;
    @Override
    protected Fragment createFragment() {
        searchContent = (ProductSalesSearchContent)getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.ProductDevelopCountFragment.EXTRA_VALUE");
        return ProductDevelopCountFragment.newInstance(searchContent);
    }
}
