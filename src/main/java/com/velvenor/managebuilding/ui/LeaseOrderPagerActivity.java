/*
 * Shows one lease order across three pager pages: its details, a payment form and a locale work
 * list. The order arrives as a Serializable intent extra. onCreate stores it and its id before
 * calling super.onCreate, so the fields are already set if the base class builds the pages during
 * that call. Each page is built from item or itemId by a create hook, and createTitle lists the
 * page titles in the same order.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.LeaseMainList;
import com.velvenor.managebuilding.entity.PayAndBackParams;

import java.util.UUID;

/**
 * 出租单详情的viewPager
 */
public class LeaseOrderPagerActivity extends BasePagerActivity {
    /**
     * The key is prefixed with the class name so it cannot collide with extras of other screens.
     */
    private static final String extraItemKey = LeaseOrderPagerActivity.class
            .getSimpleName() + ".EXTRA_ITEM";
    private LeaseMainList item;
    private String itemId;

    /**
     * Does nothing when either argument is null. The result goes back to the given fragment's
     * onActivityResult with requestCode.
     */
    public static void start(Fragment fragment, Activity activity, LeaseMainList item, int
            requestCode) {
        if (fragment == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LeaseOrderPagerActivity.class);
        intent.putExtra(extraItemKey, item);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        item = (LeaseMainList) getIntent().getSerializableExtra(extraItemKey);
        // A missing extra leaves both item and itemId null. Those nulls are then passed on to all
        // three pages.
        if (item != null) {
            itemId = item.getId();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        return LeaseOrderDetailFragment.newInstance(item);
    }

    @Override
    protected Fragment createFragmentTwo() {
        PayAndBackParams payAndBackParams = new PayAndBackParams();
        // A new random id is made each time this page is created, and the payment is tied to the
        // order through mainId.
        payAndBackParams.setId(UUID.randomUUID().toString());
        payAndBackParams.setMainId(itemId);
        payAndBackParams.setPayMuch(String.valueOf(0));
        payAndBackParams.setEditable(true);
        payAndBackParams.setMoneyType("5");
        // Falls back to an empty order number when no item was passed.
        payAndBackParams.setBookOrderNo(item == null ? "" : item.getOrderNo());
        payAndBackParams.setOrderType("lease");

        return PayAndBackFragment.newInstance(payAndBackParams, new PayAndBackFragment());
    }

    @Override
    public Fragment createFragmentThree() {
        return LocaleWorkQueryCountDiaryListFragment.newInstanceForMain(itemId);
    }

    @Override
    protected int[] createTitle() {
        // The title order must match pages one, two and three.
        return new int[]{R.string.menu_item_lease_order_detail, R.string.title_fragment_pay_info,
                R.string.string_locale_work};
    }
}
