/*
 * Shows two tabs of the user's forum activity: the first lists the user's questions through
 * AgriculturalForumListFragment in need mode, the second the user's answers through
 * AgriculturalForumMyReplyListFragment. The two pages read the job number from different intent
 * keys, and createTitle lists their titles in the same order as the pages.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.CompanyForumType;

public class AgriculturalForumMyReplyListActivity extends BasePagerActivity
{

    private String jobNo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Read before super.onCreate, so the field is already set if the base class builds its
        // pages during creation.
        jobNo = getIntent().getStringExtra(
                "com.velvenor.managebuilding.ui.AgriculturalForumMyReplyListFragment.EXTRA_JOBNO");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne()
    {
        CompanyForumType type = (CompanyForumType) getIntent().getSerializableExtra(
                "com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_VALUE");
        String jobno = getIntent().getStringExtra(
                "com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO");
        return AgriculturalForumListFragment.newInstance(type, "need", jobno);
    }

    @Override
    protected Fragment createFragmentTwo()
    {
        return AgriculturalForumMyReplyListFragment.newInstance(jobNo);
    }

    @Override
    protected int[] createTitle()
    {
        return new int[]{R.string.myQuestion,R.string.myAnswer};
    }
}
