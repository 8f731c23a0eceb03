package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.base.BaseH5WebviewFragemnt;

public class TrueGantFragment extends BaseH5WebviewFragemnt {
	@Override
	public String geturl() {
		String id = mBaseParams.getId();
		String name = mBaseParams.getName();
		// Id and name must be non-null, because String.concat throws on null. They are appended
		// without URL encoding.
		return "/velvenorUI/projectManagement/standard/cpProject/dialogjQueryTrueGantt2.ht".concat("?projectId=".concat(id)).concat("&projectName=".concat(name));
	}
}
