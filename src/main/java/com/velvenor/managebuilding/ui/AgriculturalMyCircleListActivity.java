/*
 * Supplies a new AgriculturalMyCircleListFragment from createFragment to the
 * SingleFragmentActivity base class.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 农技论坛我的圈子列表
 */
public class AgriculturalMyCircleListActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return new AgriculturalMyCircleListFragment();
    }
}
