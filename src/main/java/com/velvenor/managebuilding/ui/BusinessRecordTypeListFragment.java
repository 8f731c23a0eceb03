/*
 * Lists the business record types of a project as a flat list of tree nodes, with group nodes
 * expanding and collapsing in place. The project comes from the params, from the user's first
 * project via loadProject, or from the selector. Each path ends in setProject, which reloads the
 * tree. A response replaces mNodes and shows only level-1 nodes. Clicking a leaf opens its record
 * list, and the adapter's onItemClick toggles a group's children by changing the visibility flags
 * on the shared node objects.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.BusinessRecordTypeAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 业务工单类型列表
 */
public class BusinessRecordTypeListFragment extends BaseListFragment implements BusinessRecordTypeAdapter.Callback {
    /**
     * Every node of the tree in response order. Visibility and expansion are flags on each node,
     * not separate lists, and the adapter reads this same instance.
     */
    private ArrayList<ZTreeNode> mNodes;
    private BusinessRecordTypeAdapter mAdapter;
    private EditText mSearchEdit;
    String mProjectName;
    String mProjectId;

    @Override
    public void initData() {
        super.initData();
        // Preset by BusinessRecordTypeListActivity.newParams; a blank id triggers loadProject.
        mProjectId = mBaseParams.getId();
        mProjectName = mBaseParams.getName();
        if (MyStringUtil.isEmptyOrNullText(mProjectId)) {
            loadProject();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(MyStringUtil.ifEmptyUse(mBaseParams.getTitle(), "业务工单"));
        mListview.setDividerHeight(0);
        mSearchEdit = (EditText) view.findViewById(R.id.et_searchTextEditText);
        // Not focusable but clickable, so the search box acts as a button that opens the project
        // selector under request code 3.
        mSearchEdit.setFocusable(false);
        mSearchEdit.setClickable(true);
        mSearchEdit.setHint(R.string.select_project);
        mSearchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseVolleyActivity.newInstance(BusinessRecordTypeListFragment.this, ProjectSelectListActivity.class, new BaseParams().setRemark("app"), 3);
            }
        });
        // A preset project locks the selector and loads the tree at once.
        if (!MyStringUtil.isEmptyOrNullText(mProjectId)) {
            mSearchEdit.setEnabled(false);
            setProject(mProjectId, mProjectName);
        }
    }

    @Override
    protected int setCustomLayoutId() {
        return R.layout.fragment_list_custom;
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getsbusinessconfigmain.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The alias and code come from the params built by newParams, and only published types are
        // requested.
        params.putParam("dataStatus", "publish");
        params.putParam("alias", mBaseParams.getRemark());
        params.putParam("code", mBaseParams.getCode());
        params.putParam("projectId", mProjectId);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal<ZTreeNode> baseOriginal = gson.fromJson(response, new TypeToken<BaseOriginal<ZTreeNode>>() {
        }.getType());
        ArrayList<ZTreeNode> list = baseOriginal.getRows();
        // Only level-1 nodes start visible, with 1 as the fallback given to parseIntOr. For
        // example, level "2" is hidden, while level "1" is shown.
        for (ZTreeNode node : list) {
            //只显示第一级节点
            node.setVisibleMobile(MyStringUtil.parseIntOr(node.getLevel(), 1) == 1);
        }
        if (mNodes == null) mNodes = new ArrayList<>();
        // Each response replaces the whole list, so any earlier expand state is lost on reload.
        mNodes.clear();
        mNodes.addAll(list);
        if (mAdapter == null) {
            mAdapter = new BusinessRecordTypeAdapter(mActivity, mNodes, this);
        }
        // Re-set on every response even though the adapter is created once.
        setListAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Header rows are skipped, and the position is shifted by the header count.
        if (position < l.getHeaderViewsCount()) {
            return;
        }
        ZTreeNode node = mNodes.get(position - l.getHeaderViewsCount());
        //ifGroup为T表示非末级节点
        if (MyStringUtil.equalsTrimmed("T", node.getIfGroup())) {
            ToastUtil.showToast("请选择具体类型!");
            return;
        }
        // The record list is read-only when ifEdit is "F". Request code 1 lets it report changes
        // back.
        BaseVolleyActivity.newInstance(this, BusinessRecordListActivity.class, BusinessRecordListActivity.nodeParams(node, MyStringUtil.equalsTrimmed("F",
                node.getIfEdit()), mProjectId, mProjectName), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // A change reported by the record list reloads the type tree for the same project.
                volleyPost();
            }
            if (requestCode == 3) {
                ProjectCollectOriginal.ProjectCollectContent item = (ProjectCollectOriginal.ProjectCollectContent) data
                        .getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                if (item != null) {
                    setProject(item.getId(), item.getProjectName());
                }
            }
        }
    }

    //展开或收起分组节点的下级节点
    @Override
    public void onItemClick(ZTreeNode item) {
        // Only group nodes (ifGroup "T") toggle; leaves and null are ignored.
        if (item == null || !MyStringUtil.equalsTrimmed("T", item.getIfGroup())) return;
        ArrayList<ZTreeNode> nodes = new ArrayList<>();
        // The copy holds the same node objects, so the flag changes below apply to mNodes' entries
        // directly.
        nodes.addAll(mNodes);
        ArrayList<ZTreeNode> changeNodes = new ArrayList<>();
        for (ZTreeNode node : nodes) {
            if (item.isExpandMobile()) {
                // Collapsing hides and un-expands every node whose flag starts with the group's
                // flag, except the group itself. For example, group flag "01" hides "0101" and
                // "010102". This reset keeps descendants closed for the next expand.
                if (!node.getFlag().startsWith(item.getFlag()) || MyStringUtil.equalsTrimmed(node.getFlag(), item.getFlag())) continue;
                node.setExpandMobile(false);
                node.setVisibleMobile(false);
                changeNodes.add(node);
            } else {
                // Expanding shows only nodes whose pid equals the group's id, so grandchildren
                // stay hidden until their own group is opened.
                if (!MyStringUtil.equalsTrimmed(node.getPid(), item.getId())) continue;
                node.setVisibleMobile(true);
                changeNodes.add(node);
            }
        }
        // When nothing matched, a toast is shown and the group's expand flag is left unchanged.
        if (changeNodes.size() == 0) {
            ToastUtil.showToast("没有下级节点!");
        } else {
            mNodes.clear();
            mNodes.addAll(nodes);
            // The group's own state flips only after its children were updated, since the loop
            // branches on its old state.
            item.setExpandMobile(!item.isExpandMobile());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the project, shows its name in the selector box and reloads the tree.
     */
    protected void setProject(String projectId, String projectName) {
        mProjectId = projectId;
        mProjectName = projectName;
        mSearchEdit.setText(mProjectName);
        volleyPost();
    }

    protected void loadProject() {
        // Fetches the current user's projects. Request errors are ignored, leaving mProjectId
        // unset.
        new VolleyPost(this, mActivity).getWorkUserList(mCurrentUser.getJobNumber(), mCurrentUser.getMemberCode(), false, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError ve) {
            }

            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                BaseOriginal<ProjectCollectOriginal.ProjectCollectContent> baseOriginal = gson.fromJson(response, new
                        TypeToken<BaseOriginal<ProjectCollectOriginal.ProjectCollectContent>>() {
                        }.getType());
                ArrayList<ProjectCollectOriginal.ProjectCollectContent> projectCollectContents = baseOriginal.getRows();
                // With no projects, a toast is shown and further requests are forbidden, since the
                // tree is always fetched for one project.
                if (projectCollectContents == null || projectCollectContents.size() == 0) {
                    ToastUtil.showToast("您暂无参与的项目");
                    setIsForbiddenVolley(true);
                    return;
                }
                ProjectCollectOriginal.ProjectCollectContent item = projectCollectContents.get(0);
                if (item != null) {
                    // The first returned project becomes the default.
                    setProject(item.getId(), item.getProjectName());
                }
            }
        });
    }

    @Override
    protected void isPostStart(boolean isPagingNew, boolean haveNextPage) {
        // Ignores both arguments and always passes false for isPagingNew and true for
        // haveNextPage.
        super.isPostStart(false, true);
    }
}
