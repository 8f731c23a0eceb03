/*
 * Shows RetailOutListFragment with the activity's mBaseParams, and builds the read-only params
 * used to open that list for a single material.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.utils.MyStringUtil;

/**
 * 零售销售
 */
public class RetailOutListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new RetailOutListFragment());
    }

    /**
     * Read-only params whose id is the given code and whose from is 1. RetailOutListFragment
     * treats read-only with a non-empty id as a materialSelfCode lookup and shows no add or query
     * items.
     */
    public static BaseParams createParams(String code) {
        return new BaseParams<>().setCode(MyStringUtil.getStringById(2131297734))
                .setName(MyStringUtil.getStringById(2131297733))
                .setRemark(MyStringUtil.getStringById(2131297735))
                .setReadOnly(true)
                .setId(code)
                .setFrom(1);
    }
}
