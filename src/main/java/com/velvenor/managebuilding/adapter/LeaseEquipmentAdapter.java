/*
 * Lists the equipment lines of a lease: each row shows the device, quantity, lease term in days
 * and total fee. It inflates the same row layout and view ids as the lease-actual list. Rows are
 * recycled through a tagged ViewHolder and filled in bindItem, and the constructor keeps the given
 * list by reference.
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
import com.velvenor.managebuilding.entity.LeaseSubList;

import java.util.ArrayList;
import java.util.List;

public class LeaseEquipmentAdapter<T> extends BaseAdapter {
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
     * Items must be LeaseSubList or the cast throws. Each line formats one value into a string
     * resource, and String.valueOf gives the text null for a null value rather than throwing.
     */
    private void bindItem(T item, ViewHolder holder) {
        LeaseSubList bean = (LeaseSubList) item;
        holder.tv1.setText(this.context.getString(R.string.deviceName, new Object[]{bean.getDeviceType()}));
        holder.tv2.setText(this.context.getString(R.string.useCount, new Object[]{String.valueOf(bean.getLeaseNum())}));
        holder.tv3.setText(this.context.getString(R.string.leaseTerm, new Object[]{String.valueOf(bean.getLeaseDays())}));
        holder.tv4.setText(this.context.getString(R.string.leaseFee2, new Object[]{String.valueOf(bean.getLeaseCostTotal())}));
    }

    public LeaseEquipmentAdapter(Context context, ArrayList<T> items) {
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
     * Position doubles as id, so ids shift when items are added or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate and bind only for a fresh row; recycled rows bring their holder back through the
        // tag.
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
