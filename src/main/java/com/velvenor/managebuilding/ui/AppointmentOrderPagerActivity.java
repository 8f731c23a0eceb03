/*
 * Shows one appointment order in three tabs: its detail, its receive-order log and a diary list,
 * titled in that order by createTitle. The order is read from the intent extra. The detail tab
 * gets the whole order, and the other two tabs get only its id.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.BookOrderInfo;

public class AppointmentOrderPagerActivity extends BasePagerActivity {
    private String orderId;
    private BookOrderInfo order;

    public static void startForResult(Fragment fragment, Activity activity, BookOrderInfo item,
                                      int requestCode) {
        // If either argument is null, nothing starts. The result returns to the given fragment's
        // onActivityResult.
        if (fragment == null || activity == null) return;
        Intent i = new Intent(activity, AppointmentOrderPagerActivity.class);
        i.putExtra("com.velvenor.intelligentFarmbyWJ.EXTRA_TASK", item);
        fragment.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so order and orderId are already set while the
        // base class's onCreate runs.
        order = (BookOrderInfo) getIntent().getSerializableExtra("com.velvenor.intelligentFarmbyWJ.EXTRA_TASK");
        // A missing order leaves orderId null, and that null is passed on to the log and diary
        // tabs.
        if (order != null) {
            orderId = order.getId();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        return AppointmentOrderDetailFragment.showOrderInfo(order);
    }

    @Override
    protected Fragment createFragmentTwo() {
        return ReceviceOrderLogListFragment.newInstance(orderId);
    }

    @Override
    public Fragment createFragmentThree() {
        return LocaleWorkQueryCountDiaryListFragment.newInstanceForMain(orderId);
    }

    @Override
    protected int[] createTitle() {
        return new int[] {R.string.order_detail, R.string.receive_order_log, R.string.diary};
    }
}
