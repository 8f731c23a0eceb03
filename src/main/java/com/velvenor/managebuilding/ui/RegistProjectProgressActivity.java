/*
 * Reads a progress record and a project name from the launching intent, using the extra keys that
 * RegistProjectProgressFragment defines, and hosts the registration fragment built from them.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProjectProgressOriginal;

/**
 * 登记当前形象进度
 */
public class RegistProjectProgressActivity extends SingleFragmentActivity
{
    private ProjectProgressOriginal.ProjectProgressSuper   projectProgress;
    private String                 projectName = "";

    @Override
    protected Fragment createFragment()
    {
        // The cast assumes the caller put a ProjectProgressSuper under EXTRA_CONTENT.
        projectProgress = (ProjectProgressOriginal.ProjectProgressSuper) getIntent().getSerializableExtra(RegistProjectProgressFragment.EXTRA_CONTENT);
        projectName = getIntent().getStringExtra(RegistProjectProgressFragment.EXTRA_PROJECT_NAME);
        return RegistProjectProgressFragment.newInstance(projectProgress,projectName);
    }
}
