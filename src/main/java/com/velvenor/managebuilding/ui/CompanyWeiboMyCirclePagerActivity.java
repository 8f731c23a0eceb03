/*
 * Two-page screen for one circle: its forum posts, filtered by the circle id, and its member list,
 * with the circle's name as a fixed title. The circle comes from the launching intent.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.MyCircle;

public class CompanyWeiboMyCirclePagerActivity extends BasePagerActivity {

    private MyCircle circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the circle is already set if the base class builds the
        // pages or the title during that call.
        circle = (MyCircle)getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.MyCircleMembersListFragment.EXTRA_VALUE");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        return CompanyWeiboForumListFrament.newInstance26("CIRCLE",circle.getId());
    }

    @Override
    protected Fragment createFragmentTwo() {
        return CompanyWeiboMyCircleMembersListFragment.newInstance(circle);
    }

    @Override
    protected int[] createTitle() {
        return new int[]{R.string.forum_list,R.string.members};
    }

    @Override
    protected void setFixedTitle(boolean hasFixedTitle, String title) {
        // Both arguments are ignored; the title is always fixed to the circle name.
        super.setFixedTitle(true, circle.getCirclename());
    }

}
