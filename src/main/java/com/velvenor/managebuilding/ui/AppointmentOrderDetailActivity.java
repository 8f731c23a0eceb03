/*
 * Opens the appointment order detail for one order. Only the id from mBaseParams is copied into a
 * fresh BookOrderInfo, which is then handed to AppointmentOrderDetailFragment.showOrderInfo.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.BookOrderInfo;

public class AppointmentOrderDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        BookOrderInfo orderInfo = new BookOrderInfo();
        orderInfo.setId(mBaseParams.getId());
        return AppointmentOrderDetailFragment.showOrderInfo(orderInfo);
    }
}
