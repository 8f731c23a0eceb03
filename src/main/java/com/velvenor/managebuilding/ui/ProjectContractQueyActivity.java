/*
 * Single-fragment activity that hosts a ProjectContractQueyFragment built from the activity's
 * mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * .项目合同查询
 */
public class ProjectContractQueyActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectContractQueyFragment.newInstance(mBaseParams, new ProjectContractQueyFragment());
    }
}
