/*
 * Reads one sales record from the intent and hands it to a new ProductSaleDetailFragment. A
 * missing extra gives null, which is passed on unchanged, so senders must use the same extra key.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProductSalesOriginal;

public class ProductSaleDetailActivity extends SingleFragmentActivity {

    private ProductSalesOriginal.ProductSalesContent detailContent;

    @Override
    protected Fragment createFragment() {
        detailContent = (ProductSalesOriginal.ProductSalesContent) getIntent().getSerializableExtra(
                "com.velvenor.managebuilding.ui.ProductSaleDetailActivity.EXTRA_CONTENT");//取出销售轨迹数据的内容

        return ProductSaleDetailFragment.newInstance(detailContent);
    }

}
