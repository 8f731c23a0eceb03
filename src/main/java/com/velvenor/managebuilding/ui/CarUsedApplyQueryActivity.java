/*
 * Hosts a CarUsedApplyQueryFragment built from the ExtraValueContent filters that the launching
 * intent carries under that fragment's EXTRA_CONTENT key.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

public class CarUsedApplyQueryActivity extends SingleFragmentActivity
{
	@Override
	protected Fragment createFragment()
	{
		Intent intent = getIntent();
		return CarUsedApplyQueryFragment.newInstance((ExtraValueContent)intent.getSerializableExtra(CarUsedApplyQueryFragment.EXTRA_CONTENT));
	}
}
