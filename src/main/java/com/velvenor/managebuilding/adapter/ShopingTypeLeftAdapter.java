/*
 * Shows one text row per shopping type, using a fixed layout and a ButterKnife-bound holder. The
 * base adapter gets the layout id from setLayoutId and a new holder from initHolder. Each item
 * reaches initView as a raw Object, which casts it and passes it to bindItem to set the row's
 * text.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ShopingType;

import java.util.ArrayList;

public class ShopingTypeLeftAdapter extends BaseButterKnifeAdapter {
    class Viewhodler extends BaseButterKnifeAdapter<ShopingType>.BaseViewHolder {

        @BindView(2131755833)
        TextView tvStlType;

        Viewhodler(View view) {
            super(view);
        }
    }
    public ShopingTypeLeftAdapter(BaseVolleyActivity baseVolleyActivity, ArrayList list) {
        super(baseVolleyActivity, list);
    }
    @Override
    protected int setLayoutId() {
        return 2130968798;
    }

    @Override
    protected BaseButterKnifeAdapter<ShopingType>.BaseViewHolder initHolder(View view) {
        return new Viewhodler(view);
    }

    /**
     * The cast relies on the holder having been made by initHolder above, which only creates
     * Viewhodler.
     */
    protected void bindItem(ShopingType s, BaseButterKnifeAdapter<ShopingType>.BaseViewHolder holder, int position) {
        Viewhodler viewhodler = (Viewhodler) holder;
        // A null entry leaves the row untouched, so a recycled holder keeps the text
        // it showed before. Null text clears the row.
        if(s != null) {
            if (s.getText() != null)
                viewhodler.tvStlType.setText(s.getText());
            else
                viewhodler.tvStlType.setText("");
        }
    }
    @Override
    protected void initView(Object object, BaseViewHolder holder, int position) {
        // The list is a raw ArrayList, so an element that is not a ShopingType fails here with
        // ClassCastException rather than at compile time.
        bindItem((ShopingType) object,holder,position);
    }
}
