/*
 * Lists FittingUsed records on top of BaseButterKnifeAdapter. The overrides give the row layout
 * id, build a ViewHolder for a row view and bind one item. initView casts each item to
 * FittingUsed, so every entry in the list must be one.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.FittingUsed;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class FittingUsedListAdapter extends BaseButterKnifeAdapter {
    private Context context;

    @Override
    protected void initView(Object item, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
        // An item of any other type makes this cast throw ClassCastException.
        bindView((FittingUsed) item, holder, position);
    }

    public FittingUsedListAdapter(BaseVolleyActivity activity, ArrayList mList) {
        super(activity, mList);
        context = activity;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_fitting_used_list;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindView(FittingUsed data, BaseViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.tvTitle.setText(data.getMaterialKindName());
        holder.tvContent.setText(data.getMaterialName());
        // The label 使用数量, a full-width colon and getUseNum are passed to
        // MyStringUtil.concatStrings in that order.
        holder.tvBottom.setText(MyStringUtil.concatStrings("使用数量",
                "：", data.getUseNum()));
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.tv_bottom) TextView tvBottom;

        ViewHolder(View view) {
            super(view);
            // super runs first, then ButterKnife.bind fills the three annotated fields from the
            // row view.
            ButterKnife.bind(this, view);
        }
    }
}
