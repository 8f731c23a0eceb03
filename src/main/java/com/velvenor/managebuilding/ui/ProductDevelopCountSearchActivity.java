/*
 * Unpacks a ProductSearchContent from the starting intent and hosts a
 * ProductDevelopCountSearchFragment built with it.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProductSearchContent;

public class ProductDevelopCountSearchActivity extends SingleFragmentActivity {
    private ProductSearchContent searchContent;
    @Override
    protected Fragment createFragment() {
        searchContent = (ProductSearchContent)getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.ProductDevelopCountSearchFragment.EXTRA_COUNT");
        return ProductDevelopCountSearchFragment.newInstance(searchContent);
    }
}
