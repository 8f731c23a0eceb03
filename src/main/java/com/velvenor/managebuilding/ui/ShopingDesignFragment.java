/*
 * Web view fragment that loads the customCatalogue page at the path geturl returns.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.base.BaseH5WebviewFragemnt;

public class ShopingDesignFragment extends BaseH5WebviewFragemnt {

    @Override
    public String geturl() {
        return "/velvenorUI/shoppingMallManagement/standard/shopManage/customCatalogue.ht";
    }
}
