/*
 * Builds a four-page pager screen: BasePagerActivity receives four page fragments from the
 * createFragment methods below and four title string resources from createTitle, and each fragment
 * is built with the activity's shared mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.base.MyZCApplyListFragment;

public class MyApplyListActivity extends BasePagerActivity
{
    @Override
    protected void setFixedTitle(boolean isFixTitle, String titleCustom) {
        // The incoming arguments are ignored, so the title is always fixed to the same literal
        // whatever the caller passes.
        super.setFixedTitle(true, "我的申请");
    }

    @Override
    protected Fragment createFragmentOne() {
        return MyZCApplyListFragment.newInstance(mBaseParams, new MyZCApplyListFragment());
    }

    @Override
    protected int[] createTitle() {
        // Four title resources, one for each of the four createFragment methods; the order of the
        // array is the order handed to the base class.
        int[] titles = new int[]{R.string.title_zhuan_chu_left, R.string.title_zhuan_chu_right, R.string.title_zhuan_chu_right2, R.string.title_zhuan_chu_right3};
        return titles;
    }

    @Override
    protected Fragment createFragmentTwo() {
        return MyLWApplyListFragment.newInstance(mBaseParams, new MyLWApplyListFragment());
    }

    @Override
    public Fragment createFragmentThree() {
        return MyLWJSApplyListFragment.newInstance(mBaseParams, new MyLWJSApplyListFragment());
    }

    @Override
    public Fragment createFragmentFour() {
        return MyTZApplyListFragment.newInstance(mBaseParams, new MyTZApplyListFragment());
    }
}
