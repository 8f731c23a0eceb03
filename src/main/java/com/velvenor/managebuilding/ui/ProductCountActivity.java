/*
 * Hosts a ProductCountFragment built from the ProductSearchContent under the ProductCountFragment
 * EXTRA_COUNT key in the launching intent; a missing extra passes null on.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProductSearchContent;

public class ProductCountActivity extends SingleFragmentActivity{

	private ProductSearchContent search;


	@Override
	protected Fragment createFragment(){
		search= (ProductSearchContent) getIntent().getSerializableExtra
				("com.velvenor.managebuilding.ui.ProductCountFragment.EXTRA_COUNT");
		return ProductCountFragment.newInstance(search);
	}




}
