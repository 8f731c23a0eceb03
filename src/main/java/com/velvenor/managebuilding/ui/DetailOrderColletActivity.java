/*
 * Hosts a DetailOrderColletFragment built from the order record and the sale type that the
 * launching intent carries under the fragment's two extra keys.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.OrderSaleCollectOriginal;

public class DetailOrderColletActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return DetailOrderColletFragment.newInstance((OrderSaleCollectOriginal.OrderSaleCollectContent)
				getIntent().getSerializableExtra(DetailOrderColletFragment.EXTRA_VLAUE),getIntent()
				.getStringExtra(DetailOrderColletFragment.EXTRA_TYPE));
	}
}
