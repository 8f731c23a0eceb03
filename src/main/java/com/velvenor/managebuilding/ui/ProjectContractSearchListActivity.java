/*
 * Single-fragment activity that hosts a ProjectContractSearchListFragment and passes it the
 * activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 合同查询
 */
public class ProjectContractSearchListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectContractSearchListFragment.newInstance(mBaseParams, new ProjectContractSearchListFragment());
    }
}
