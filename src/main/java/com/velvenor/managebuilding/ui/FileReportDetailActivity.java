/*
 * Reads the existing FileReport and the main id from the intent under the same keys
 * FileReportDetailFragment uses, and builds that fragment with newInstance41.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.FileReport;

public class FileReportDetailActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        FileReport content = (FileReport) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.FileReportDetailFragment.EXTRA_CONTENT");
        String mainId = getIntent().getStringExtra("com.velvenor.managebuilding.ui.FileReportDetailFragment.EXTRA_MAINID");
        return FileReportDetailFragment.newInstance41(content, mainId);
    }
}
