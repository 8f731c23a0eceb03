/*
 * Hosts a BusinessRecordListFragment and builds the BaseParams it reads. Both factories funnel
 * into buildParams. nodeParams reuses an existing tree node, while projectParams makes a node from
 * a name and class id. Either way the project id and name are stored on the node, which becomes
 * the params item.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ZTreeNode;

/**
 * 业务工单list
 * nodeParams是根据节点来构造的
 * projectParams是根据名称和项目来构造的
 */
public class BusinessRecordListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        // mBaseParams is the params this activity was launched with; it is handed to the fragment,
        // which reads the node, read-only flag and type from it.
        return BaseFragment.newInstance(mBaseParams, new BusinessRecordListFragment());
    }

    public static BaseParams nodeParams(ZTreeNode node, boolean readOnly, String projectId, String projectName) {
        return buildParams(null, null, node, readOnly, projectId, projectName, false);
    }

    public static BaseParams projectParams(String name, String classId, boolean readOnly, String projectId, String projectName, boolean isOneType) {
        return buildParams(name, classId, null, readOnly, projectId, projectName, isOneType);
    }

    /**
     * The class id goes into the node's custom attributes, which the list fragment sends as
     * dictFlag. The type is 1 only when isOneType is true and 3 otherwise. nodeParams always
     * passes false, so it always yields type 3.
     */
    private static BaseParams buildParams(String name, String classId, ZTreeNode node, boolean readOnly, String projectId, String projectName, boolean isOneType) {
        BaseParams baseParams = new BaseParams();
        if (node == null) {
            node = new ZTreeNode();
            node.setName(name);
            node.setCustomAttrs(classId);
        }
        // Written onto the node the caller passed in as well, so a node from nodeParams is changed
        // in place.
        node.setLocalProjectId(projectId);
        node.setLocalProjectName(projectName);
        baseParams.setItem(node);
        baseParams.setReadOnly(readOnly);
        baseParams.setType(isOneType ? 1 : 3);
        return baseParams;
    }
}
