/*
 * Shows one order in two tabs, a detail fragment and a sublist fragment, each built from the
 * BaseParams in the launching intent. The two fragments talk through this activity. When the
 * detail reports onContractSaved, the sublist receives the order and the second tab is shown. When
 * the sublist reports onDataChanged, the detail reloads and RESULT_OK is set, so the launching
 * list refreshes on return.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;

public class SaleOrderPagerActivity extends TableHeaderPagerActivity implements SaleOrderDetailFragment.Callback,
        SaleOrderSublListFragment.CallBack {
    private SaleOrderDetailFragment mDetailFragment;
    private SaleOrderSublListFragment mSublListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the field is filled before any superclass code runs;
        // setFixedTitle dereferences it.
        this.mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        this.mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        this.mDetailFragment = (SaleOrderDetailFragment) BaseFragment.newInstance(this.mBaseParams, new SaleOrderDetailFragment());
        return this.mDetailFragment;
    }

    @Override
    protected Fragment createFragmentTwo() {
        this.mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        this.mSublListFragment = (SaleOrderSublListFragment) BaseListFragment.newInstance(this.mBaseParams, new SaleOrderSublListFragment());
        return this.mSublListFragment;
    }

    @Override
    protected void setFixedTitle(boolean isFixed, String title) {
        // Ignores both arguments: the title is always fixed. An empty code picks the plain
        // resources and any other code the New ones; from 1 picks Out and any other from picks In.
        super.setFixedTitle(true, MyStringUtil.isEmptyOrNullText(this.mBaseParams.getCode()) ? getString(this.mBaseParams.getFrom() == 1 ? R.string.saleMainResourceOut : R.string.saleMainResourceIn) : getString(this.mBaseParams.getFrom() == 1 ? R.string.saleMainResourceOutNew : R.string.saleMainResourceInNew));
    }

    @Override
    protected int[] createTitle() {
        return new int[]{R.string.contractMainTitle, R.string.sublistTitle};
    }

    @Override
    public int getHeaderType() {
        return 1;
    }

    @Override
    public void onContractSaved(rContractListMain order, int position) {
        // Null until createFragmentTwo has run, and until then a save does not switch tabs.
        if (this.mSublListFragment != null) {
            this.mSublListFragment.setMainContract(order, position);
            setNavigateTo(1);
        }
    }

    @Override
    public void onDataChanged() {
        if (this.mDetailFragment != null && this.mActivity != null) {
            this.mDetailFragment.loadDetail();
            this.mActivity.setResult(Activity.RESULT_OK);
        }
    }
}
