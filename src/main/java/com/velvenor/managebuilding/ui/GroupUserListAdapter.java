/*
 * Adapter that shows each GroupUserInfo as a task_user_item row holding the user's name.
 * initHolder wraps a row view in a ViewHolder whose tvGroupName is bound when the holder is built.
 * initView hands each item and its holder to bindUserView, which writes the name.
 */
package com.velvenor.managebuilding.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.GroupUserInfo;

import java.util.ArrayList;

public class GroupUserListAdapter extends BaseButterKnifeAdapter {

    /**
     * 初始化view
     *
     * @param object   对象
     * @param holder   ViewHolder
     * @param position 第几个item
     */
    @Override
    protected void initView(Object object, BaseViewHolder holder, int position) {
        // Every item in the list must be a GroupUserInfo, because the untyped list's entries are
        // cast here.
        bindUserView((GroupUserInfo) object, holder, position);
    }

    /**
     * @param mActivity 应用Activity
     * @param items     列表对象
     */
    public GroupUserListAdapter(BaseVolleyActivity mActivity, ArrayList items) {
        super(mActivity, items);
    }

    /**
     * @return int型 布局ID
     */
    @Override
    protected int setLayoutId() {
        return R.layout.task_user_item;
    }

    @Override
    public boolean isEmpty() {
        // Always false, so an AdapterView that has an empty view keeps showing the list, even with
        // zero items.
        return false;
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<GroupUserInfo>.BaseViewHolder {
        @BindView(R.id.tv_group_name)

        TextView tvGroupName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindUserView(GroupUserInfo item, BaseViewHolder rHolder, int position) {
        // The cast holds for holders made by initHolder, which are all of this ViewHolder type.
        ViewHolder holder = (ViewHolder) rHolder;
        holder.tvGroupName.setText(item.getUserName());
    }
}
