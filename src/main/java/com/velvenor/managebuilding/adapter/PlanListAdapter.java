/*
 * Shows device records as list rows with a name, kind, type, a deposit followed by "元", and a
 * picture. The base adapter inflates item_plan_list through setLayoutId and initHolder and fills
 * rows through initView, which forwards to bindItem. The second title is hidden on every bind, and
 * isEmpty always reports false.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.RDeviceList;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

public class PlanListAdapter extends BaseButterKnifeAdapter<RDeviceList> {
    private ImageLoader imageLoader;

    @Override
    protected void initView(RDeviceList item, BaseViewHolder baseHolder, int position) {
        bindItem(item, baseHolder, position);
    }

    public PlanListAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
        imageLoader = RequestManager.getImageLoader();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_plan_list;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindItem(RDeviceList item, BaseViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        // Hidden on every bind because this adapter never fills the second title.
        holder.tvTitle2.setVisibility(View.GONE);
        //设置device属性
        holder.tvTitle1.setText(item.getDeviceName());
        holder.tvContent1.setText(item.getDeviceKindName());
        holder.tvContent2.setText(item.getDeviceType());
        // The deposit, or "0.0" as the fallback given to MyStringUtil.toStringOr, is joined with
        // the suffix "元".
        holder.tvStatus.setText(MyStringUtil.concatStrings(MyStringUtil.toStringOr(item.getDeposit(), "0.0"), "元"));
        //利用图片加载器加载图片
        PictureUtil.loadImage(item.getPicturePath(), holder.ivLogo,
                0, R.drawable.icon_placeholder, 0);
    }

    /**
     * Returning false keeps the list from switching to its empty view, even when there are no
     * devices.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * ButterKnife fills all six views in the constructor, so they are ready before the first
     * bindItem.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_title2)
        TextView tvTitle2;
        @BindView(R.id.tv_content1)
        TextView tvContent1;
        @BindView(R.id.tv_content2)
        TextView tvContent2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
