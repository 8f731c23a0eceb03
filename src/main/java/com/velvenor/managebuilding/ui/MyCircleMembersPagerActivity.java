/*
 * Hosts two pages for one circle, its discussion list and its member list, under a fixed title
 * showing the circle name. The circle comes from the launching intent and is shared by both page
 * factories and the title override.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.entity.MyCircle;

public class MyCircleMembersPagerActivity extends BasePagerActivity {
    private MyCircle circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so circle is already set if the base class builds the pages
        // or the title during its own onCreate.
        circle = (MyCircle) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.MyCircleMembersListFragment.EXTRA_VALUE");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        CompanyForumType type = new CompanyForumType();
        type.setName(circle.getCirclename());
        // The discussion page reuses the forum list in CIRCLE mode, keyed by the circle id. Its
        // type object carries only the circle name.
        return AgriculturalForumListFragment.newInstance(type, "CIRCLE", circle.getId());
    }

    @Override
    protected Fragment createFragmentTwo() {
        return MyCircleMembersListFragment.newInstance(circle);
    }

    @Override
    protected int[] createTitle() {
        // Tab titles in page order: discussion first, members second.
        int[] title = {R.string.addcircle_discussion, R.string.addcircle_member};
        return title;
    }

    @Override
    protected void setFixedTitle(boolean isTitleFixed, String strFixedTitle) {
        // Ignores the arguments it receives and always fixes the title to the circle name.
        super.setFixedTitle(true, circle.getCirclename());
    }
}
