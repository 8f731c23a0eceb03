/*
 * Reads the sales search conditions from the intent and hands them to a new
 * ProductSaleCountFragment. Senders must put the conditions under the same extra key.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProductSalesSearchContent;

/**
 * 销售轨迹合计activity
 */
public class ProductSaleCountActivity extends SingleFragmentActivity {

    private ProductSalesSearchContent searchContent;

    @Override
    protected Fragment createFragment() {
        // A missing extra gives null, which is passed on to the fragment unchanged.
        searchContent = (ProductSalesSearchContent) getIntent().getSerializableExtra
                ("com.velvenor.managebuilding.ui.ProductSaleCountFragment.EXTRA_VALUE");
        return ProductSaleCountFragment.newInstance(searchContent);
    }

}
