/*
 * Opens OrderCountListFragment with the OrderCollectContent that the starting intent carries under
 * the key below; collectContent is null if that extra is absent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.OrderCollectContent;

public class OrderCountListActivity extends SingleFragmentActivity {
    private OrderCollectContent collectContent;

    @Override protected Fragment createFragment() {
        collectContent = (OrderCollectContent) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.OrderCountListFragment.EXTRA_VLAUE");
        return OrderCountListFragment.newInstance(collectContent);
    }
}
