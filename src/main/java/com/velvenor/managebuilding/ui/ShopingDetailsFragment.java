/*
 * Web view fragment for one goods detail page: initData stores the launch id, and geturl appends
 * it as the id query, e.g. id 7 gives shoopingDetail.ht?id=7.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.base.BaseH5WebviewFragemnt;

public class ShopingDetailsFragment extends BaseH5WebviewFragemnt {
    private String id;

    @Override
    public String geturl() {
        String url = "/velvenorUI/shoppingMallManagement/standard/shopManage/shoopingDetail.ht";
        return url.concat("?id=".concat(id));
    }

    @Override
    public void initData() {
        super.initData();
        id = mBaseParams.getId();
    }
}
