/*
 * Hosts the create/edit fragment for one appointment order taken from the intent extra. A null
 * order is forwarded unchanged, which is how the list asks for a new order.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.BookOrderInfo;

public class AppointmentOrderUpdateActivity extends SingleFragmentActivity {
    private BookOrderInfo order;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so order is set by the time the base onCreate
        // runs.
        order = (BookOrderInfo) getIntent().getSerializableExtra("com.velvenor.intelligentFarmbyWJ.EXTRA_ITEM");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        return AppointmentOrderUpdateFragment.newInstance(order);
    }

    public static void startForResult(Fragment fragment, Activity activity, BookOrderInfo order, int requestCode) {
        if (fragment == null || activity == null) return;
        Intent i = new Intent(activity, AppointmentOrderUpdateActivity.class);
        i.putExtra("com.velvenor.intelligentFarmbyWJ.EXTRA_ITEM", order);
        // Starting through the fragment routes the result back to that fragment's onActivityResult
        // with the given request code.
        fragment.startActivityForResult(i, requestCode);
    }
}
