/*
 * Shows each ZTreeNode as a row with its name and a round color swatch. setLayoutId and initHolder
 * give BaseButterKnifeAdapter the row layout and the holder, and initView forwards each row to
 * bindItem. The swatch color is read from the node's extra parameter when that text holds a '#'
 * color.
 */
package com.velvenor.managebuilding.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ColorTagAdapter extends BaseButterKnifeAdapter<ZTreeNode> {

    public ColorTagAdapter(BaseVolleyActivity context, ArrayList<ZTreeNode> items) {
        super(context, items);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.listitem_color_tag;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Sets the name, then builds the swatch; every path ends with a drawable or null, so one
     * setImageDrawable call covers all cases.
     */
    protected void bindItem(ZTreeNode treeNode, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(treeNode.getName());

        Drawable drawable;
        // Only text containing '#' is tried as a color; for example "#FF0000" gives a red circle,
        // while text without '#' or a null value leaves the swatch empty.
        if(MyStringUtil.containsNullSafe(treeNode.getExtParam(),"#")) {
            try {
                int color = Color.parseColor(treeNode.getExtParam());
                // Empty text makes buildRound draw a plain filled circle in the parsed color.
                drawable = TextDrawable.builder().buildRound("", color);
            } catch (IllegalArgumentException e) {
                drawable = null;
            }
        }else{
            drawable=null;
        }
        // Passing null in every non-color case clears any swatch left on a recycled row.
        viewHolder.ivColor.setImageDrawable(drawable);
    }

    @Override
    protected void initView(ZTreeNode item, BaseViewHolder holder, int position) {
        // All row binding lives in bindItem; this override only forwards to it.
        bindItem(item, holder, position);
    }

    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_color)
        ImageView ivColor;

        @BindView(R.id.tv_name)
        TextView tvName;
        ViewHolder(View v) {
            super(v);
        }
    }
}
