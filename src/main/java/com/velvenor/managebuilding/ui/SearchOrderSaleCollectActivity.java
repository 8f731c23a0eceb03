/*
 * Reads the OrderCollectContent from the launching intent's SearchOrderSaleCollectFragment extra
 * and hosts a new SearchOrderSaleCollectFragment built from it.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.OrderCollectContent;

public class SearchOrderSaleCollectActivity extends SingleFragmentActivity {
    private OrderCollectContent content;

    @Override
    protected Fragment createFragment() {
        content = (OrderCollectContent) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.SearchOrderSaleCollectFragment.EXTRA_VLAUE");
        return SearchOrderSaleCollectFragment.newInstance(content);
    }
}
