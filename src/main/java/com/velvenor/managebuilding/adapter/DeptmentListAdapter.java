/*
 * Uses the same status-list row as DeptListAdapter but is fed ZTreeNode tree nodes, each reduced
 * to its name.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;

import com.velvenor.managebuilding.base.BaseStatusListAdapter;
import com.velvenor.managebuilding.entity.ZTreeNode;

public class DeptmentListAdapter extends BaseStatusListAdapter {
    public DeptmentListAdapter(Context context, ZTreeNode[] nodes) {
        super(context, nodes);
    }

    @Override
    public void bindData(int position, ViewHolder holder, Object item) {
        bindNode(position, holder, (ZTreeNode) item);
    }

    /**
     * Hides title, content and plan-status on every bind, so a reused row shows only the node name
     * in mTvContentTwo.
     */
    public void bindNode(int position, ViewHolder holder, ZTreeNode item){
        holder.mTvTitle.setVisibility(View.GONE);
        holder.mTvContent.setVisibility(View.GONE);
        holder.mLlPlanStatus.setVisibility(View.GONE);
        holder.mTvContentTwo.setText(item.getName());
    }
}
