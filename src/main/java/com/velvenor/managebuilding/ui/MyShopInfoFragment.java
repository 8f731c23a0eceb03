/*
 * Points the H5 web-view base fragment at the shop detail page by returning that page's relative
 * path from geturl.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.base.BaseH5WebviewFragemnt;

public class MyShopInfoFragment extends BaseH5WebviewFragemnt
{
    @Override
    public String geturl()
    {
        return "/velvenorUI/shoppingMallManagement/standard/shopManage/rShopMainDetail.ht";
    }
}
