/*
 * Lists handling records for leased devices: each row shows the device type, handling staff,
 * handling date and validity end. getView recycles rows through a tagged ViewHolder that is bound
 * once per inflated row, and bindItem fills it. The list passed to the constructor is kept by
 * reference.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.LeaseRealHandleDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class LeaseActualAdapter<T> extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<T> items = new ArrayList<>();

    protected class ViewHolder {
        @BindView(2131755835)
        TextView tv1;
        @BindView(2131755836)
        TextView tv2;
        @BindView(2131755837)
        TextView tv3;
        @BindView(2131755838)
        TextView tv4;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Casts each item to LeaseRealHandleDeviceInfo, so any other item type throws here. Each line
     * is a string resource formatted with one argument. String.valueOf turns a null value into the
     * text null instead of failing.
     */
    private void bindItem(T item, ViewHolder holder) {
        LeaseRealHandleDeviceInfo bean = (LeaseRealHandleDeviceInfo) item;
        holder.tv1.setText(this.context.getString(R.string.deviceType, new Object[]{bean.getDeviceType()}));
        holder.tv2.setText(this.context.getString(R.string.detailExecStaffName, new Object[]{String.valueOf(bean.getHandleStaffName())}));
        holder.tv3.setText(this.context.getString(R.string.detailBeginDate, new Object[]{String.valueOf(bean.getHandleDate())}));
        holder.tv4.setText(this.context.getString(R.string.detailEndDate, new Object[]{String.valueOf(bean.getValidTil())}));
    }

    public LeaseActualAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    public T getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Ids are just positions, so they are not stable when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and bound; its holder goes in the tag, so recycled rows
        // skip the lookups. With attachToRoot false, the row takes parent's layout params without
        // being added to it.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_lease_record, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindItem(getItem(position), viewHolder);
        return convertView;
    }
}
