/*
 * Web view screen that loads the receive-address page at the path returned by geturl.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.base.BaseH5WebviewFragemnt;

public class ReceiveAddressFragment extends BaseH5WebviewFragemnt {
    @Override
    public String geturl() {

        return "/velvenorUI/shoppingMallManagement/standard/custManage/rUserReceiveAddress.ht";
    }
}
