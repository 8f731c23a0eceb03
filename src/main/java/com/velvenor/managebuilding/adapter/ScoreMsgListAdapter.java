/*
 * Lists plain strings, one per row, showing only the type name text. Each ViewHolder binds its
 * name TextView and check box when it is built and hides the check box straight away. bindData
 * then sets the row's string as the name text.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;

import java.util.ArrayList;

public class ScoreMsgListAdapter extends BaseButterKnifeAdapter<String> {
    /**
     * These adapter-level fields are what ScoreMsgListAdapter_ViewBinding fills; bindData works
     * only with the holder's own fields of the same names.
     */
    @BindView(R.id.cb_typeName)
    CheckBox cbTypeName;
    @BindView(R.id.tv_typeName)
    TextView tvTypeName;

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cb_typeName)
        CheckBox cbTypeName;
        @BindView(R.id.tv_typeName)
        TextView tvTypeName;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // The box is hidden once per holder, and bindData never changes it, so reused rows
            // stay text only.
            cbTypeName.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView(String object, BaseViewHolder viewHolder, int position) {
        bindData(object, viewHolder, position);
    }

    /**
     * The list is raw. initView takes each element as a String.
     */
    public ScoreMsgListAdapter(BaseVolleyActivity activity, ArrayList arrayList) {
        super(activity, arrayList);
    }

    @Override
    protected int setLayoutId() {
        return 2130968811;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindData(String entity, BaseViewHolder holder, int position) {
        ((ViewHolder) holder).tvTypeName.setText(entity);
    }
}
