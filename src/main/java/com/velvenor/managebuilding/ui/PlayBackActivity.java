/*
 * Hosts a PlayBackFragment built from this activity's mBaseParams, and createParams builds the
 * params that carry one SubResourceNodeBean to it.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.hikvision.sdk.net.bean.SubResourceNodeBean;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;

public class PlayBackActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new PlayBackFragment());
    }

    /**
     * Wraps the given node as the params' item; nothing else in the params is set.
     */
    public static BaseParams<SubResourceNodeBean> createParams(SubResourceNodeBean item) {
        BaseParams<SubResourceNodeBean> params = new BaseParams<>();
        params.setItem(item);
        return params;
    }
}
