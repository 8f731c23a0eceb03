/*
 * Hosts a WorkTypeTreeListFragment set up to load the plan-kind tree for the current member. Rows
 * link to their parents by matching customAttrs to pid and show name as the title. The request
 * sends ifCheck as publish and planKindType as Week.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

public class WorkTypeTreeListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        SimpleTreeListParams params = new SimpleTreeListParams();
        params.setItem(new ZTreeNode());
        // customAttrs, not id, is the key that child rows' pid values refer to.
        params.setChildField("customAttrs");
        params.setParentField("pid");
        params.setTitleField("name");

        params.setTitle("工作类别");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getPlanKindTree.ht");
        params.setSelectType(0);
        // The member code is read from the current user each time the fragment is created.
        params.setParamsNotEmpty(new ParamsNotEmpty()
                .putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                .putParam("ifCheck", "publish")
                .putParam("planKindType", "Week")
        );

        return BaseListFragment.newInstance(params, new WorkTypeTreeListFragment());
    }
}
