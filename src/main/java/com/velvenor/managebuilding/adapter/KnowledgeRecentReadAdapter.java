/*
 * Displays a list of KnowledgeReader entries, each row showing a round icon and a full name. The
 * three overrides supply the base adapter's hooks: setLayoutId returns a fixed integer, initHolder
 * wraps a row view in this class's ViewHolder, and initView binds one item. initView casts the
 * item and delegates to bindItem, which fills the holder's two views.
 */
package com.velvenor.managebuilding.adapter;

import com.velvenor.managebuilding.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.KnowledgeReader;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.widget.RoundImageView;

import java.util.ArrayList;

public class KnowledgeRecentReadAdapter extends BaseButterKnifeAdapter {
    public KnowledgeRecentReadAdapter(BaseVolleyActivity context, ArrayList dataList) {
        super(context, dataList);
    }

    @Override
    protected void initView(Object entity, BaseViewHolder holder, int pos) {
        // Every element of dataList must be a KnowledgeReader, or this cast throws
        // ClassCastException.
        KnowledgeReader knowledgeReader = (KnowledgeReader) entity;
        bindItem(knowledgeReader, holder, pos);
    }

    @Override
    protected int setLayoutId() {
        return 2130968783;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindItem(KnowledgeReader entity, BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The image comes from the reader's PICTURE value and goes into the round icon. The same
        // fixed integer is passed in both middle arguments of loadImage.
        PictureUtil.loadImage(entity.getPICTURE(),holder.ivIcon,2130838075,2130838075,0);
        holder.tvTitle.setText(entity.getFULLNAME());
    }

    /**
     * The fields are package-private so the ViewBinding class in this package can assign them by
     * id.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
        }
    }
}
