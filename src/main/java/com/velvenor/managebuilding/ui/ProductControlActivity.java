/*
 * Hosts a ProductControlFragment built from mBaseParams, and after the base onCreate sets
 * activity_sewageanalysis as its content view.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;

public class ProductControlActivity extends SingleFragmentActivity{

	@Override
	protected Fragment createFragment(){
		return ProductControlFragment.newInstance(mBaseParams, new ProductControlFragment());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sewageanalysis);
	}
}
