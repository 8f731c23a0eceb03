/*
 * Multi-select list adapter for RDeviceList items. The base class uses the row layout from
 * getViewRootId, builds holders through initHolder and calls init for each row. init casts the
 * item and fills three labelled text views. The holder also tells the base class which view is the
 * selection checkbox, and the keys map is passed straight to the base constructor.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.entity.RDeviceList;

import java.util.ArrayList;
import java.util.Map;

public class RDeviceListAdapter extends BaseMultiChoiceAdapter
{
    @Override protected int getViewRootId()
    {
        return 2130968622;
    }

    @Override public BaseMultiChoiceAdapter<RDeviceList>.BaseViewHolder initHolder(View contentView)
    {
        return new ViewHolder(contentView);
    }

    /**
     * This is an unchecked cast, so data must contain only RDeviceList objects.
     */
    @Override protected void init(Object item, BaseViewHolder baseViewHolder, int position)
    {
        RDeviceList rDeviceList = (RDeviceList) item;
        bindDevice(rDeviceList, baseViewHolder, position);
    }

    public RDeviceListAdapter(Context context, ArrayList data, Map keys)
    {
        super(context, data, keys);
    }

    /**
     * Each text is a fixed label plus the field value, built with String.format, so a null field
     * shows as the text "null".
     */
    protected void bindDevice(RDeviceList rDeviceList, BaseMultiChoiceAdapter<RDeviceList>.BaseViewHolder viewHolder, int position)
    {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvNameSearchPerson.setText(String.format("设备名称:%s", rDeviceList.getDeviceName()));
        holder.tvDepartmentSearchPerson.setText(String.format("出厂标识码:%s", rDeviceList.getDeviceIdentNo()));
        holder.tvNumber.setText(String.format("设备资产编号:%s", rDeviceList.getAssetIdentNo()));
    }

    class ViewHolder extends BaseMultiChoiceAdapter<RDeviceList>.BaseViewHolder
    {

        @BindView(R.id.tvNameSearchPerson)
        TextView tvNameSearchPerson;
        @BindView(R.id.tvDepartmentSearchPerson)
        TextView tvDepartmentSearchPerson;
        @BindView(R.id.tvNumber)
        TextView tvNumber;

        /**
         * The base constructor must bind the annotated fields before tvNumber is touched here. The
         * number view is made visible once per holder, and because bindDevice never changes its
         * visibility, it stays visible when the row is reused.
         */
        ViewHolder(View contentView)
        {
            super(contentView);
            tvNumber.setVisibility(View.VISIBLE);
        }

        /**
         * Tells the base class which view in the row is the selection checkbox.
         */
        @Override protected int setCheckBoxId()
        {
            return R.id.checkboxSearchPerson;
        }
    }
}
