/*
 * Hosts LocalVideoDetailFragment and passes it this activity's params; createParams carries the
 * video file path in the params' remark field, which callers supply when they start this activity.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;

public class LocalVideoDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new LocalVideoDetailFragment());
    }

    public static BaseParams createParams(String filePath) {
        BaseParams params = new BaseParams();
        params.setRemark(filePath);
        return params;
    }
}
