/*
 * Web view fragment that loads the rShopMainApply page at the path geturl returns.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.base.BaseH5WebviewFragemnt;

public class ShopMainApplyFragment extends BaseH5WebviewFragemnt {
    @Override
    public String geturl() {
        return "/velvenorUI/shoppingMallManagement/standard/shopManage/rShopMainApply.ht";
    }
}
