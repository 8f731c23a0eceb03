/*
 * Two-page detail screen for a retail-out record. Page one is RetailOutMainDetailFragment and page
 * two is RetailOutMaterielListFragment, and both get the BaseParams from the launching intent.
 * When the main page reports back through CallBack, the activity switches to the second page and
 * passes the record to it.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.rOutappMain;

public class RetailOutDetailActivity extends TableHeaderPagerActivity implements RetailOutMainDetailFragment.CallBack {
    private int[] titleIds = {2131297777, 2131297557};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so mBaseParams is already set while the base class's
        // onCreate runs.
        mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        // Each page factory reads the extra again instead of relying on what onCreate stored.
        mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        return RetailOutMainDetailFragment.newInstance(mBaseParams, new RetailOutMainDetailFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        return RetailOutMaterielListFragment.newInstance(mBaseParams, new RetailOutMaterielListFragment());
    }

    @Override
    protected int[] createTitle() {
        return titleIds;
    }

    @Override
    public int getHeaderType() {
        return 1;
    }

    @Override
    public void onResult(rOutappMain rOutappMain, int messageWhatType) {
        // Switches to page index 1, the materiel list, then hands the updated main record to that
        // fragment through a static call.
        setNavigateTo(1);
        RetailOutMaterielListFragment.updateMainInfo(rOutappMain, messageWhatType);
    }
}
