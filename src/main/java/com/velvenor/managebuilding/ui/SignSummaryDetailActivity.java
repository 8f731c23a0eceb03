/*
 * Hosts the attendance summary detail screen: it reads the serialized summary row from the
 * launching intent under the detail fragment's extra key and hands it to
 * SignSummaryDetailFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.SignSummaryOriginal;

/**
 * 考勤汇总详情页的Activity
 */
public class SignSummaryDetailActivity extends SingleFragmentActivity
{
    private SignSummaryOriginal.SignSummaryContent mSummaryContent;

    @Override
    protected Fragment createFragment()
    {
        mSummaryContent = (SignSummaryOriginal.SignSummaryContent) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.SignSummaryDetailFragment.EXTRA_VALUE");
        return SignSummaryDetailFragment.newInstance(mSummaryContent);
    }
}
