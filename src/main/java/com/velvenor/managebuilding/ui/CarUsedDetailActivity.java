/*
 * Hosts a CarUsedNewDetailFragment built from two intent extras, the BaseParams and the CarUsed
 * record, read under that fragment's key names. Either one is null if the caller did not put it.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CarUsed;

public class CarUsedDetailActivity extends SingleFragmentActivity
{

    @Override
    protected Fragment createFragment()
    {
        BaseParams params = (BaseParams) getIntent()
                .getSerializableExtra(CarUsedNewDetailFragment.paramsKey);
        CarUsed carUsed = (CarUsed) getIntent().getSerializableExtra(CarUsedNewDetailFragment
                .valueKey);
        return CarUsedNewDetailFragment.createWithArgs(carUsed, params);
    }


}
