/*
 * Renders product sales records as ListView rows with customer, product, real sell number, month,
 * staff and a colour-coded data status. getView inflates a row once and caches its views in a
 * ViewHolder kept as the view tag. Every call writes all texts and colours again, so recycled rows
 * carry nothing over from their previous item.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.ProductSalesOriginal;

import java.util.List;

/**
 * ListView 的 Adapter
 */
public class ProductSalesListAdapter extends ArrayAdapter<ProductSalesOriginal.ProductSalesContent>
{
    private LayoutInflater inflater;

    public ProductSalesListAdapter(Context context, List<ProductSalesOriginal.ProductSalesContent> objects)
    {
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_product_sales_list, parent, false);
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductSalesOriginal.ProductSalesContent item = getItem(position);
        // The customer and kind labels are hidden on every bind, leaving only the values in those
        // slots, so recycled rows always match.
        holder.customerLabel.setVisibility(View.GONE);
        holder.customerValue.setText(item.getCustomer());
        holder.kindLabel.setVisibility(View.GONE);
        // With a product kind, the text is the kind, two spaces, then the product; for example,
        // kind A and product B give "A  B". A null or empty kind shows the product alone.
        if (!TextUtils.isEmpty(item.getProductKind())) {
            holder.productValue.setText(item.getProductKind() + "  " + item.getProduct());
        } else {
            holder.productValue.setText(item.getProduct());
        }
        holder.realDataLabel.setText(R.string.realSellNum);
        holder.realDataValue.setText(item.getRealData());
        // Colours are set in code on each bind, so they override any colour given in the row
        // layout.
        holder.realDataLabel.setTextColor(getContext().getResources().getColor(R.color.black_23282a));
        holder.realDataValue.setTextColor(getContext().getResources().getColor(R.color.black_23282a));
        holder.inMonthValue.setText(item.getInMonth());
        holder.regStaffValue.setText(item.getRegStaffName());
        holder.inMonthValue.setTextColor(getContext().getResources().getColor(R.color.gray_999999));
        holder.regStaffValue.setTextColor(getContext().getResources().getColor(R.color.gray_999999));
        // The colour is picked by exact string match against three literals. Any other value,
        // including null (equals on a literal returns false), falls to the last branch with its
        // own green shade.
        String status = item.getDataStatus();
        holder.dataStatusValue.setText(item.getDataStatus());
        if ("草稿".equals(status)) {
            holder.dataStatusValue.setTextColor(getContext().getResources().getColor(R.color.red_f63527));
        } else if ("已提交".equals(status)) {
            holder.dataStatusValue.setTextColor(getContext().getResources().getColor(R.color.green_1faa40));
        } else if ("退回修改".equals(status)) {
            holder.dataStatusValue.setTextColor(getContext().getResources().getColor(R.color.yellow_fac419));
        } else {
            holder.dataStatusValue.setTextColor(getContext().getResources().getColor(R.color.green_1baa40));
        }
        return holder.rootView;
    }

    /**
     * Caches the row views. The layout's generic first to fourth slots are reused for customer,
     * kind and product, real data, and month with staff.
     */
    private static class ViewHolder {
        public final LinearLayout rootView;
        public final LinearLayout customerRow;
        public final TextView customerLabel;
        public final TextView customerValue;
        public final LinearLayout kindRow;
        public final TextView kindLabel;
        public final TextView productValue;
        public final LinearLayout productRow;
        public final TextView realDataLabel;
        public final TextView realDataValue;
        public final LinearLayout statusRow;
        public final TextView inMonthValue;
        public final TextView regStaffValue;
        public final TextView dataStatusValue;

        /**
         * The statusLabel parameter is stored as realDataLabel; create() passes the third slot's
         * title view there.
         */
        private ViewHolder(LinearLayout rootView, LinearLayout customerRow, TextView customerLabel, TextView customerValue, LinearLayout kindRow, TextView kindLabel, TextView productValue, LinearLayout productRow, TextView statusLabel, TextView realDataValue, LinearLayout statusRow, TextView inMonthValue, TextView regStaffValue, TextView dataStatusValue) {
            this.rootView = rootView;
            this.customerRow = customerRow;
            this.customerLabel = customerLabel;
            this.customerValue = customerValue;
            this.kindRow = kindRow;
            this.kindLabel = kindLabel;
            this.productValue = productValue;
            this.productRow = productRow;
            this.realDataLabel = statusLabel;
            this.realDataValue = realDataValue;
            this.statusRow = statusRow;
            this.inMonthValue = inMonthValue;
            this.regStaffValue = regStaffValue;
            this.dataStatusValue = dataStatusValue;
        }

        public static ViewHolder create(LinearLayout rootView) {
            LinearLayout customerRow = (LinearLayout) rootView.findViewById(R.id.ll_first);
            TextView customerLabel = (TextView) rootView.findViewById(R.id.tv_first_title);
            TextView customerValue = (TextView) rootView.findViewById(R.id.tv_first_content);
            LinearLayout kindRow = (LinearLayout) rootView.findViewById(R.id.ll_second);
            TextView kindLabel = (TextView) rootView.findViewById(R.id.tv_second_title);
            TextView productValue = (TextView) rootView.findViewById(R.id.tv_second_content);
            LinearLayout productRow = (LinearLayout) rootView.findViewById(R.id.ll_third);
            TextView statusLabel = (TextView) rootView.findViewById(R.id.tv_third_title);
            TextView realDataValue = (TextView) rootView.findViewById(R.id.tv_third_content);
            LinearLayout statusRow = (LinearLayout) rootView.findViewById(R.id.ll_fourth);
            // The fourth slot's title view shows the month value and its content view shows the
            // staff name, so neither serves as a label.
            TextView inMonthValue = (TextView) rootView.findViewById(R.id.tv_fourth_title);
            TextView regStaffValue = (TextView) rootView.findViewById(R.id.tv_fourth_content);
            // The status view has its own id outside the numbered slots.
            TextView dataStatusValue = (TextView) rootView.findViewById(R.id.dataStatusValue);
            return new ViewHolder(rootView, customerRow, customerLabel, customerValue, kindRow, kindLabel, productValue, productRow, statusLabel, realDataValue, statusRow, inMonthValue, regStaffValue, dataStatusValue);
        }
    }
}
