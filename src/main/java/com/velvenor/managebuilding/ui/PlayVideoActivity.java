package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * Plays a video; the params come from PlayVideoFragment.paramsWithRemark(path).
 */
public class PlayVideoActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new PlayVideoFragment());
    }
}
