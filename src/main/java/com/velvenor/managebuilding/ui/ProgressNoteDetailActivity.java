/*
 * Hosts a ProgressNoteDetailFragment, passed to BaseFragment.newInstance together with the
 * inherited mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProgressNoteDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ProgressNoteDetailFragment());
    }
}
