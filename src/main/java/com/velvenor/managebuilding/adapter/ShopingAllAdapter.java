/*
 * Lists Shoping goods in item_goods_manager rows through the hooks of BaseButterKnifeAdapter.
 * initView forwards each item to bindGoods, which writes the name, the price with ¥, the sold
 * count and the shop name. It then loads the cover image with Glide and shows the ivtuijian mark
 * only for a remark of T.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.Shoping;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ShopingAllAdapter extends BaseButterKnifeAdapter<Shoping> {
    public ShopingAllAdapter(BaseVolleyActivity activity, ArrayList<Shoping> items) {
        super(activity, items);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_goods_manager;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new Viewholder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Shoping itemObject, BaseViewHolder holder, int position) {
        Shoping item = itemObject;
        bindGoods(item, holder, position);
    }

    class Viewholder extends BaseViewHolder {
        @BindView(R.id.iv_fristlist_picture)
        ImageView ivFristlistPicture;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.tvSaleNum)
        TextView tvSaleNum;
        @BindView(R.id.tvShopName)
        TextView tvShopName;
        @BindView(R.id.ivtuijian)
        ImageView ivtuijian;

        Viewholder(View view) {
            super(view);
        }
    }

    @SuppressLint("SetTextI18n")
    protected void bindGoods(Shoping item, BaseViewHolder holder, int position) {
        Viewholder viewholders = (Viewholder) holder;
        viewholders.tvGoodsName.setText(item.getGoodsName());
        // The price is joined after ¥ by string concatenation, so 25.5 shows as ¥25.5.
        viewholders.tvGoodsPrice.setText("¥" + item.getGoodsPrice());
        // String.concat throws NullPointerException if getSaleNum returns null, so every item
        // needs a sold count.
        viewholders.tvSaleNum.setText("已售出: ".concat(item.getSaleNum()));
        viewholders.tvShopName.setText(item.getShopName());
        // The cover path goes through ApiConst.getFileDownUrl before Glide loads it into the
        // picture view, using the context inherited from the base class.
        String imageUrl=ApiConst.getFileDownUrl(item.getGoodCover());
        Glide.with(context)
                .load(imageUrl)
                 .into(viewholders.ivFristlistPicture);
        // Both branches set visibility, so a reused row does not keep the mark from an earlier
        // item.
        if(MyStringUtil.equalsTrimmed(MyStringUtil.ifEmptyUse(item.getRemark(),""),"T")){
            viewholders.ivtuijian.setVisibility(View.VISIBLE);
        }else {
            viewholders.ivtuijian.setVisibility(View.GONE);
        }
    }
}
