/*
 * Shows related departments in a list built on BaseButterKnifeAdapter. Each row uses the shared
 * left-image layout, with the organisation name as title, the manager and the department principal
 * as two labelled lines, and a round text badge made from the name. initView receives each list
 * element, casts it to CustomerRelationKeyDepartment.DepartMentList and hands it to bindItem.
 * ViewHolder hides the parts of the layout that this list does not fill.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerRelationKeyDepartment;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

/**
 * 关联部门和关联部门权责人适配器
 */
public class CustomerDepartmentAdapter extends BaseButterKnifeAdapter {

    public CustomerDepartmentAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_left_image_right_more;
    }

    @Override
    protected BaseButterKnifeAdapter.BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(CustomerRelationKeyDepartment.DepartMentList item, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
        ViewHolder hd = (ViewHolder) holder;
        hd.tvTitle.setText(item.getOrgName());
        // Each line joins a localized label with the item's value through
        // MyStringUtil.concatStrings. The label is looked up again on every bind.
        hd.tvContent1.setText(MyStringUtil.concatStrings(new String[]{context.getResources().getString(R.string.text_orgManager), item.getManagerName()}));
        hd.tvContent2.setText(MyStringUtil.concatStrings(new String[]{context.getResources().getString(R.string.text_departmentPrincipal), item.getDirectorName()}));

        // The badge takes the first two characters of the organisation name, so "Finance" gives
        // "Fi", drawn on a circle in text_blueColor.
        TextDrawable textDrawable = TextDrawable.builder().buildRound(MyStringUtil.safeSubstring(item.getOrgName(), 0, 2), context.getResources().getColor(R.color.text_blueColor));
        hd.ivLogo.setImageDrawable(textDrawable);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content1)
        TextView tvContent1;
        @BindView(R.id.tv_content2)
        TextView tvContent2;
        @BindView(R.id.tv_content3)
        TextView tvContent3;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.rl_right)
        RelativeLayout rlRight;

        /**
         * Runs once per inflated row, so the views hidden here stay hidden for every later bind.
         * The fields must already be filled by the BaseViewHolder constructor, so super(view) has
         * to run first.
         */
        ViewHolder(View view) {
            super(view);
            tvContent3.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            tvBottom.setVisibility(View.GONE);
            tvIndex.setVisibility(View.GONE);
            rlRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(Object obj, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
        // The cast assumes every element of the list passed to the constructor is a
        // DepartMentList. Any other type throws ClassCastException.
        CustomerRelationKeyDepartment.DepartMentList item = (CustomerRelationKeyDepartment.DepartMentList) obj;
        bindItem(item, holder, position);
    }
}
