/*
 * Shows a forum category as two tabs: the first lists its topics through
 * AgriculturalForumListFragment with the mode and job number from the intent, the second shows
 * experts. In type and collect_type modes the expert tab is AgriculturalMyExpertListFragment for
 * the category, and any other mode gets SeniorExpertListFragment. The extras are read before
 * super.onCreate, so they are set if the base class builds its pages then.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.CompanyForumType;

public class AgriculturalForumPagerActivity extends BasePagerActivity
{
    private String from;
    private CompanyForumType forumType;
    private String jobNo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        forumType = (CompanyForumType) getIntent().getSerializableExtra(
                "com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_VALUE");
        from = getIntent()
                .getStringExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM");
        jobNo = getIntent().getStringExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne()
    {
        return AgriculturalForumListFragment.newInstance(forumType, from,jobNo);
    }

    @Override
    protected Fragment createFragmentTwo()
    {
        // from is dereferenced directly, so the EXTRA_FROM extra is expected to be present.
        if (!from.equalsIgnoreCase("type") && !from.equalsIgnoreCase("collect_type"))
        {
            return new SeniorExpertListFragment();
        } else
        {
            return AgriculturalMyExpertListFragment.newInstance(forumType);
        }
    }

    @Override
    protected int[] createTitle()
    {
        return new int[]{R.string.lastestTopic,R.string.seniorExpertForum};
    }

    @Override
    protected void setFixedTitle(boolean isFixedTitle, String title)
    {
        // Ignores the values passed in and always fixes the title to the category name.
        super.setFixedTitle(true, forumType.getName());
    }

}
