/*
 * Hosts one SealContractDealerDetaillFragment and hands this activity's mBaseParams to it through
 * BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**单个经销商明细列表activity
 */

public class SealContractDealerDetailActivity extends SingleFragmentActivity
{
	@Override protected Fragment createFragment()
	{
		return BaseFragment.newInstance(mBaseParams,new SealContractDealerDetaillFragment());
	}
}
