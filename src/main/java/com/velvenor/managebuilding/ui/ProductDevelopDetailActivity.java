/*
 * Hosts a ProductDevelopDetailFragment built from one summary row passed in the starting intent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProductSalesOriginal;

public class ProductDevelopDetailActivity extends SingleFragmentActivity {
    private ProductSalesOriginal.ProductSalesContent content;

    @Override
    protected Fragment createFragment() {
        content = (ProductSalesOriginal.ProductSalesContent)getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.ProductDevelopDetailFragment.EXTRA_CONTENT");
        return ProductDevelopDetailFragment.newInstance(content);
    }
}
