/*
 * Shows ZTreeNode items as rows of an indented tree by filling in BaseButterKnifeAdapter's hooks:
 * a fixed layout, a holder factory and per-row binding in initView. Each bind decides the row's
 * visibility, indents it by node level, picks the icon from the group and expanded flags, and
 * labels leaves with a count. Taps on the icon go to Callback with the tapped node; the adapter
 * changes no node state itself.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class BusinessRecordTypeAdapter extends BaseButterKnifeAdapter<ZTreeNode> {
    private Callback callback;

    public BusinessRecordTypeAdapter(BaseVolleyActivity context, ArrayList<ZTreeNode> datas, Callback callback) {
        super(context, datas);
        this.callback = callback;
    }

    @Override
    protected int setLayoutId() {
        return 2130968779;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(ZTreeNode bean, BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        final ZTreeNode node = bean;
        // ifGroup falls back to "F" when ifEmptyUse finds it empty, so a missing flag reads as a
        // leaf.
        boolean isGroup = MyStringUtil.equalsTrimmed("T", MyStringUtil.ifEmptyUse(node.getIfGroup(), "F"));
        // An unreadable level falls back to 1. For example, level "3" gives 3 × 16 = 48 dp of left
        // padding, converted to pixels for this screen.
        int level = MyStringUtil.parseIntOr(node.getLevel(), 1);
        // indent each tree level by 16dp
        int levelPadding = MyUtils.dpToPx(context, ((level) * 16));

        // Only the inner layout is hidden; GONE rather than INVISIBLE frees its space.
        holder.mLlNameParent.setVisibility(node.isVisibleMobile() ? View.VISIBLE : View.GONE);
        holder.mLlNameParent.setPadding(levelPadding, 0, 0, 0);
        holder.mTvNameParent.setText(getDisplayName(node));

        // Visibility, padding, text, background and icon are all reset on each bind, so a recycled
        // row carries nothing from its last node.
        holder.mLlNameParent.setBackgroundResource(2131624112);
        //设置左边图标，
        if (isGroup) {
            holder.mIvLogo.setImageResource(node.isExpandMobile() ? 2130837969 : 2130837968);
        } else {
            holder.mIvLogo.setImageResource(2130837967);
        }

        // A fresh listener is attached on every bind, and it captures the final node, so a
        // recycled icon reports the node it now shows.
        holder.mIvLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(node);
            }
        });
    }

    /**
     * Groups show the bare name, and other nodes append extParam4 in brackets. For example,
     * "Lobby" with "5" gives "Lobby(5)", and with it empty gives "Lobby(0)". Here ifGroup gets no
     * "F" default before the check.
     */
    private String getDisplayName(ZTreeNode node) {
        String displaySuffix;
        if (MyStringUtil.equalsTrimmed("T", node.getIfGroup())) {
            displaySuffix = node.getName();
        } else {
            String num = MyStringUtil.ifEmptyUse(node.getExtParam4(), "0");
            displaySuffix = node.getName() + "(" + num + ")";
        }
        return displaySuffix;
    }

    /**
     * Implemented by the host to handle icon taps on a node.
     */
    public interface Callback {
        void onItemClick(ZTreeNode node);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name_parent)
        TextView mTvNameParent;
        @BindView(R.id.iv_logo)
        ImageView mIvLogo;
        @BindView(R.id.ll_name_parent)
        LinearLayout mLlNameParent;

        /**
         * Only forwards the view to BaseViewHolder; it binds nothing itself.
         */
        ViewHolder(View view) {
            super(view);
        }
    }
}
