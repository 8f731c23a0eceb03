/*
 * newParams wraps an RStockMaterial in BaseParams. createFragment passes mBaseParams into a new
 * OfficeSupplyDetailFragment through BaseFragment.newInstance, where initData reads the item back.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RStockMaterial;

public class OfficeSupplyDetailActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return BaseFragment.newInstance(mBaseParams, new OfficeSupplyDetailFragment());
	}

	public static BaseParams newParams(RStockMaterial stockMaterial) {
		BaseParams<RStockMaterial> mParams = new BaseParams<>();
		mParams.setItem(stockMaterial);
		return mParams;
	}
}
