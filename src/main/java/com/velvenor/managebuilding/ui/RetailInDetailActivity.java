/*
 * Shows a retail inbound record as two pages under a table header: the basic information and the
 * asset or material list. Both pages are built from the BaseParams passed in the launching intent.
 * When the detail page reports a save through its callback, the activity calls setNavigateTo(1)
 * and passes the saved main record and type to the list fragment through its static setter.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RInappMain;

public class RetailInDetailActivity extends TableHeaderPagerActivity implements RetailInDetailFragment.CallBack{

    @Override
    protected Fragment createFragmentOne() {
        // mBaseParams is read from the same intent extra in both page factories, so it is set
        // whichever page is built first.
        mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        return RetailInDetailFragment.newInstance(mBaseParams, new RetailInDetailFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        return RetailInMateriaListFragment.newInstance(mBaseParams,new RetailInMateriaListFragment());
    }

    @Override
    protected int[] createTitle() {
        int[] titles={R.string.baseInfo,R.string.assetDetail};
        return titles;
    }

    @Override
    public int getHeaderType() {
        // The value 1 is passed to the table-header base as the header type.
        return 1;
    }

    @Override
    public void onSaved(RInappMain main, int nowType) {

        setNavigateTo(1);
        // The list fragment gets the saved record through a static method, not through an instance
        // reference held here.
        RetailInMateriaListFragment.setMainAndType(main,nowType);
    }
}
