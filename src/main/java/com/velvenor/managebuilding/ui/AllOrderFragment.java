/*
 * Web-view fragment whose geturl supplies the relative path of the shop order display page.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.base.BaseH5WebviewFragemnt;

public class AllOrderFragment extends BaseH5WebviewFragemnt {

    @Override
    public String geturl() {
        return "/velvenorUI/shoppingMallManagement/standard/goodsManage/shopOrderDisplay.ht";
    }
}
