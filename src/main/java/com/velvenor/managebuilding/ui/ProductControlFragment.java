/*
 * Gives the base H5 web view fragment one fixed relative page path through geturl.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.base.BaseH5WebviewFragemnt;

public class ProductControlFragment extends BaseH5WebviewFragemnt{

	@Override
	public String geturl(){
		return "/velvenorUI/shoppingMallManagement/standard/goodsManage/shopItemManageMain.ht";
	}

}
