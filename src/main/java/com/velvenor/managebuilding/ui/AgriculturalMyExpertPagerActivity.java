/*
 * Shows one person's forum posts and replies as two pager pages. All four values are read from the
 * intent. createFragmentOne passes type, from, jobno and name to the forum list, while
 * createFragmentTwo passes only jobno to the reply list. The list screens here put only the from
 * and job number extras, so type and name arrive null from them.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.CompanyForumType;

public class AgriculturalMyExpertPagerActivity extends BasePagerActivity {
    private CompanyForumType type;
    private String from;
    private String jobno;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        type = (CompanyForumType) getIntent().getSerializableExtra(
                "com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_VALUE");
        from = getIntent().getStringExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM");
        jobno = getIntent().getStringExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO");
        name = getIntent().getStringExtra(
                "com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_NAME");
        // The fields are filled before super.onCreate so they already hold values if the base
        // class builds its pages during that call.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        return AgriculturalForumListFragment.newInstance(type, from, jobno, name);
    }

    @Override
    protected Fragment createFragmentTwo() {
        return AgriculturalForumMyReplyListFragment.newInstance(jobno);
    }

    @Override
    protected int[] createTitle() {
        return new int[]{R.string.knowledge_find, R.string.reply};
    }
}
