/*
 * Web view fragment that loads the myorders page at the path geturl returns.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.base.BaseH5WebviewFragemnt;

public class ShopingOrderListFragment extends BaseH5WebviewFragemnt {
    @Override
    public String geturl() {
        return "/velvenorUI/shoppingMallManagement/standard/shopManage/myorders.ht";
    }
}
