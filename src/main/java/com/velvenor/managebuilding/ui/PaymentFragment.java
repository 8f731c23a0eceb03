/*
 * Supplies the relative path of the payment progress page that the base web view fragment loads.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.base.BaseH5WebviewFragemnt;

public class PaymentFragment extends BaseH5WebviewFragemnt {

    @Override
    public String geturl() {
        return "/velvenorUI/intelligentFarmbyDY/payProgress.ht";
    }
}
