/*
 * Lists lease plans as order rows showing the plan number, description, date, status and the same
 * logo drawable for every row. getView recycles rows through a tagged ViewHolder whose constructor
 * binds the views and sets the logo once. bindItem fills the text for each item, and the list
 * given to the constructor is kept by reference.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.LeaseMainList;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class LeaseOrderAdapter<T> extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<T> items = new ArrayList<>();

    protected class ViewHolder {
        @BindView(2131755335)
        ImageView ivLogo;
        @BindView(2131755363)
        TextView tvOperationDesc;
        @BindView(2131755362)
        TextView tvOrderNo;
        @BindView(2131755364)
        TextView tvOrderTime;
        @BindView(2131755365)
        TextView tvPlanStatus;

        /**
         * The image is set only when a row is first built; bindItem never touches the logo, so
         * recycled rows keep it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            this.ivLogo.setImageResource(R.drawable.pic_notappeared);
        }
    }

    /**
     * Items must be LeaseMainList or this cast throws. The lease date string goes through
     * MyDateUtil's parse and then its format, so the row shows the date in that helper's layout
     * rather than as received.
     */
    private void bindItem(T item, ViewHolder holder) {
        LeaseMainList bean = (LeaseMainList) item;
        holder.tvOrderNo.setText(this.context.getString(R.string.leasePlanNo, new Object[]{bean.getLeaseNo()}));
        holder.tvOperationDesc.setText(bean.getLeaseText());
        holder.tvOrderTime.setText(MyDateUtil.formatDate(MyDateUtil.parseDateTime(bean.getLeaseDate())));
        // Status styling comes from MyUtils first; the status name set next is what the row shows,
        // since it is written after that call.
        MyUtils.setStatusTextOnly(this.context, holder.tvPlanStatus, bean.getDataStatus());
        holder.tvPlanStatus.setText(bean.getDataStatusName());
    }

    public LeaseOrderAdapter(Context context, ArrayList<T> items) {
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
     * Ids equal positions and are not stable across list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_order_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindItem(getItem(position), viewHolder);
        return convertView;
    }
}
