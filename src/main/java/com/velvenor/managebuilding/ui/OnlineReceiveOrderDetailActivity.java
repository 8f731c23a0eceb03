/*
 * Hosts the detail screen of one order. The order travels as a Serializable intent extra, which
 * createFragment reads back and hands to the fragment factory.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.BookOrderInfo;

public class OnlineReceiveOrderDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // This uses the same key that startForResult writes. It is null if the activity was
        // started without that extra.
        BookOrderInfo bookOrder = (BookOrderInfo) getIntent().getSerializableExtra("com.velvenor.intelligentFarmbyWJ.EXTRA_ITEM");
        return OnlineReceiveOrderDetailFragment.showOrderInfo(bookOrder);
    }

    /**
     * Starting from the fragment makes the result return to that fragment's onActivityResult with
     * requestCode. If either argument is null, it returns without starting anything.
     */
    public static void startForResult(Fragment fragment, Activity activity, BookOrderInfo bookOrder, int requestCode) {
        if (fragment == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, OnlineReceiveOrderDetailActivity.class);
        intent.putExtra("com.velvenor.intelligentFarmbyWJ.EXTRA_ITEM", bookOrder);
        fragment.startActivityForResult(intent, requestCode);
    }
}
