/*
 * Builds a two-page leave screen. The first page is the pending task list for menu id 2, the
 * second is the list of already-reviewed items, and the titles array labels them in that order.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

/**
 * 未审核的请假本页
 * 界面框架
 */
public class RequestPagerActivity extends BasePagerActivity
{
    /**
     * The title order must match the page order of createFragmentOne and createFragmentTwo.
     */
    private int[] titles={R.string.wel_audit,R.string.alread_audit};

    @Override
    protected Fragment createFragmentOne()
    {
        return TaskListFragment.createWithMenuId(2); //menuid 请假菜单的id;
    }

    @Override
    protected Fragment createFragmentTwo()
    {
        return new FinishiListFragment();  //已审核的请假列表
    }

    @Override
    protected int[] createTitle()
    {
        return titles;
    }

}
