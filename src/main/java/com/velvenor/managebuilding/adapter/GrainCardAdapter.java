/*
 * Lists GrainCard records on top of BaseButterKnifeAdapter. initView casts each item to GrainCard
 * and passes it to bindView, which fills five text views. Three of those are filled through
 * formatted string resources. The overrides supply the row layout id and a ViewHolder per row
 * view.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.GrainCard;

import java.util.ArrayList;

public class GrainCardAdapter extends BaseButterKnifeAdapter{
    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        bindView((GrainCard)item,holder,position);
    }

    public GrainCardAdapter(BaseVolleyActivity activity, ArrayList mList) {
        super(activity, mList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.list_item_grain_card;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindView(GrainCard data,BaseViewHolder baseHolder, int position){
        ViewHolder holder=(ViewHolder)baseHolder;

        // A null item skips every set, so a recycled row keeps the texts it showed before.
        if(data!=null){
            holder.tvCropName.setText(data.getCornName());
            holder.tvStoreType.setText(data.getStoreType());
            // context comes from BaseButterKnifeAdapter. Each formatted resource takes one value:
            // grainPriceLabel gets getNowPrice, and the two storage labels get getWeight and
            // getWorthMoney.
            holder.tvCurrentGrainPrice.setText(context.getString(R.string.grainPriceLabel,data.getNowPrice()));
            holder.tvStorageWeight.setText(context.getString(R.string.param_storageWeightProlabel,data.getWeight()));
            holder.tvStoragePrice.setText(context.getString(R.string.param_storagePriceProlabel,data.getWorthMoney()));
        }

    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even with no items, so an AdapterView's empty view is never shown for
        // this adapter.
        return false;
    }

    protected class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_cropName) TextView tvCropName;
        @BindView(R.id.tv_storeType) TextView tvStoreType;
        @BindView(R.id.tv_currentGrainPrice) TextView tvCurrentGrainPrice;
        @BindView(R.id.tv_storageWeight) TextView tvStorageWeight;
        @BindView(R.id.tv_storagePrice) TextView tvStoragePrice;
        ViewHolder(View view){
            super(view);
        }
    }
}
