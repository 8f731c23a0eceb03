/*
 * Shows two pages of ProjectContractColletListFragment for the same project params: income
 * contracts (type 1) first and expense contracts (type 2) second, titled by the two string
 * resources in that order.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class ProjectContractColletPagerActivity extends BasePagerActivity {
	@Override
	protected Fragment createFragmentOne() {
		return ProjectContractColletListFragment.newInstance61(mBaseParams,1);
	}

	@Override
	protected Fragment createFragmentTwo() {
		return ProjectContractColletListFragment.newInstance61(mBaseParams,2);
	}

	@Override
	protected int[] createTitle() {
		return new int[]{R.string.text_revenue_contract,R.string.text_expense_contract};
	}
}
