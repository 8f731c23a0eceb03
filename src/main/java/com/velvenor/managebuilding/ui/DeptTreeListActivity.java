/*
 * Hosts a DeptTreeListFragment for picking a department from an organisation tree. createParams
 * builds the tree settings: root node, field mapping, title, endpoint and fixed request parameter.
 * createFragment then wraps the fragment with mBaseParams through BaseListFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

public class DeptTreeListActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        DeptTreeListFragment deptTreeListFragment = new DeptTreeListFragment();

        // mBaseParams is passed in as the fragment's configuration; it comes from
        // SingleFragmentActivity.
        return BaseListFragment.newInstance(mBaseParams,deptTreeListFragment);
    }

    /**
     *创建 树形组织的父节点
     */
    public static SimpleTreeListParams createParams() {
        // The root item has id "0". Child, parent and title are read from the JSON fields id, pid
        // and name.
        SimpleTreeListParams params = new SimpleTreeListParams();

        ZTreeNode item = new ZTreeNode();
        item.setId("0");
        params.setItem(item);

        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");

        params.setTitle("选择部门");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getProjectMemberOrgStaffCheckedTree.ht");
        ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
        // Staff entries are left out of the tree, so only organisation nodes are listed.
        paramsNotEmpty.putParam("ifContainStaff",String.valueOf(false));
        params.setParamsNotEmpty(paramsNotEmpty);

        return params;
    }


}
