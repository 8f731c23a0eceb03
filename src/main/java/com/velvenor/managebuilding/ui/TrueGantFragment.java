package com.velvenor.managebuilding.ui;

import android.net.Uri;

import com.velvenor.managebuilding.base.BaseH5WebviewFragemnt;

public class TrueGantFragment extends BaseH5WebviewFragemnt {
	@Override
	public String geturl() {
		String id = mBaseParams.getId();
		String name = mBaseParams.getName();
		// Id and name must be non-null, because String.concat throws on null. The name is
		// URL-encoded; the id is appended as is.
		return "/velvenorUI/projectManagement/standard/cpProject/dialogjQueryTrueGantt2.ht".concat("?projectId=".concat(id)).concat("&projectName=".concat(Uri.encode(name)));
	}
}
