/*
 * Hosts a DynamicFormDetailFragment, created through BaseFragment.newInstance with the activity's
 * base params, and offers a static helper that builds the form-detail params from an id, a task
 * definition key and a title.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.DynamicFormDetailParams;

public class DynamicFormDetailActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams,new DynamicFormDetailFragment());
    }

    public static DynamicFormDetailParams createParams(String id, String taskDefKey, String title, String fromType){
        DynamicFormDetailParams params=new DynamicFormDetailParams();
        params.setId(id);
        params.setTaskDefinitionKey(taskDefKey);
        params.setTitle(title);
        params.setFromType("fee");
        return params;
    }
}
