/*
 * Renders one contract record per list row using BaseButterKnifeAdapter's hooks. initHolder builds
 * the holder, whose constructor hides the unused title, third content line and more icon once per
 * row view. initView then fills the logo, code, name, responsible person with sign date, and
 * status for each record. Because the hiding happens per holder rather than per bind, reused rows
 * keep those views hidden.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class CustomerBillAdapter extends BaseButterKnifeAdapter<rContractListMain> {
    @Override
    protected int setLayoutId() {
        return 2130968721;
    }

    public CustomerBillAdapter(BaseVolleyActivity context, ArrayList<rContractListMain> entities) {
        super(context, entities);
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(rContractListMain object, BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Builds a round text badge from the (0, 2) slice of the part name, as taken by
        // MyStringUtil.safeSubstring, drawn on a colour read from a resource id.
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(MyStringUtil.safeSubstring(object.getPartName(), 0, 2), context.getResources().getColor(2131624057));
        holder.ivLogo.setImageDrawable(drawable);
        holder.tvContent1.setText(object.getContractCode());
        holder.tvContent2.setText(object.getContractName());
        // The responsible person and sign date are joined with "  |  " between them on the bottom
        // line.
        holder.tvBottom.setText(MyStringUtil.concatStrings(object.getRespManName(), "  |  ", object.getContractSignDate()));
        // The status goes into tvIndex, while tvTitle is never written because the holder hides
        // it.
        MyUtils.setStatusText(context, holder.tvIndex, object.getDataStatus());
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

        ViewHolder(View view) {
            super(view);
            // These calls rely on super(view) having bound the annotated fields. If binding had
            // not run, each call would throw NullPointerException on a null view.
            tvTitle.setVisibility(View.GONE);
            tvContent3.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        }
    }
}
