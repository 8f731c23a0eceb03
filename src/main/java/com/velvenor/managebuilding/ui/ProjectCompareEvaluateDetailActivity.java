/*
 * Hosts a ProjectCompareEvaluateDetailFragment and passes this activity's mBaseParams to it
 * through BaseFragment.newInstance when the fragment is created.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectCompareEvaluateDetailActivity extends SingleFragmentActivity {
    @Override // com.velvenor.managebuilding.ui.SingleFragmentActivity
    protected Fragment createFragment() {
        return BaseFragment.newInstance(this.mBaseParams, new ProjectCompareEvaluateDetailFragment());
    }
}
