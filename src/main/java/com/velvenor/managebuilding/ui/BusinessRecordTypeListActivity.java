/*
 * Hosts a BusinessRecordTypeListFragment and builds the BaseParams it reads for title, request
 * filters and preset project.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;

/**
 * 业务工单类型列表
 */
public class BusinessRecordTypeListActivity extends SingleFragmentActivity {
    /**
     * The alias goes into remark and the code into code, and both become request parameters. A
     * blank id makes the fragment fetch the user's first project instead.
     */
    public static BaseParams newParams(String title, String alias, String code, String id, String name) {
        BaseParams baseParams = new BaseParams();
        baseParams.setTitle(title);
        baseParams.setRemark(alias);
        baseParams.setCode(code);
        baseParams.setId(id);
        baseParams.setName(name);
        return baseParams;
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new BusinessRecordTypeListFragment());
    }
}
