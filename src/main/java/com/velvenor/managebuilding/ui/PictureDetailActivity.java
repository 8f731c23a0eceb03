/*
 * Opens PictureFragment with base parameters whose remark carries the image path, as built by
 * createParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;

public class PictureDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new PictureFragment());
    }

    /**
     * The path rides in the remark field, which PictureFragment falls back to when its own picture
     * argument is empty.
     */
    public static BaseParams createParams(String imagePath) {
        BaseParams baseParams = new BaseParams();
        baseParams.setRemark(imagePath);
        return baseParams;
    }

}
