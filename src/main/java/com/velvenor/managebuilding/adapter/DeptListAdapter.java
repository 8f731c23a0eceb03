/*
 * Shows departments from a DeptContent array in the shared status-list row, reduced to the
 * department name alone.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;

import com.velvenor.managebuilding.base.BaseStatusListAdapter;
import com.velvenor.managebuilding.entity.DeptContent;

public class DeptListAdapter extends BaseStatusListAdapter {
    public DeptListAdapter(Context context, DeptContent[] deptContents) {
        super(context, deptContents);
    }

    @Override
    public void bindData(int position, ViewHolder holder, Object item) {
        bindDept(position, holder, (DeptContent) item);
    }

    /**
     * Title, content and plan-status views are hidden on every bind, so a reused row shows only
     * the name, which goes in mTvContentTwo.
     */
    public void bindDept(int position, ViewHolder holder, DeptContent item){
        holder.mTvTitle.setVisibility(View.GONE);
        holder.mTvContent.setVisibility(View.GONE);
        holder.mLlPlanStatus.setVisibility(View.GONE);
        holder.mTvContentTwo.setText(item.getName());
    }
}
