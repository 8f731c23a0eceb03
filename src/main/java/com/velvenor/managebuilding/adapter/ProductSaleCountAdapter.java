/*
 * Renders product sales count rows in a ListView, showing or hiding the month, market, customer,
 * salesman and product-type sections according to which search filters are filled. getView
 * inflates a row once, caches its views in a ViewHolder stored as the view tag, and applies titles
 * and visibility from DynamicConfigLab only at that first inflation. Recycled rows reuse the
 * holder and just receive new values. The product, unit price, real, plan and difference fields
 * are written for every row.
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
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.entity.ProductSalesOriginal;
import com.velvenor.managebuilding.entity.ProductSearchContent;

import java.util.List;

/**
 * ListView 的 Adapter
 */
public class ProductSaleCountAdapter extends ArrayAdapter<ProductSalesOriginal.ProductSalesContent>
{
    private LayoutInflater inflater;
    /**
     * Search criteria shared by all rows; because each row tests this same object, every row takes
     * the same show-or-hide branch for each section.
     */
    private ProductSearchContent searchContent;
    private BaseVolleyActivity activity;
    public ProductSaleCountAdapter(Context context, List<ProductSalesOriginal.ProductSalesContent> objects, ProductSearchContent searchContent)
    {
        // Resource id 0 is passed because getView inflates its own layout instead of relying on
        // ArrayAdapter's default row view.
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
        this.searchContent = searchContent;
        // The cast means this adapter can only be built from a BaseVolleyActivity; any other
        // Context fails here with ClassCastException.
        activity = (BaseVolleyActivity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // Holder creation and configuration run only for newly inflated rows; recycled views keep
        // the titles and visibility they were given when first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_product_sales_count, parent, false);
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
            // Titles and visibility come from the configuration keyed by the product sales count
            // string, and are applied before the per-item code below, so the GONE settings further
            // down come after whatever the configuration set.
            DynamicConfigLab.getInstance(activity,getContext().getString(R.string.productSalesCount)).applyTitles(holder.rootView);
            DynamicConfigLab.getInstance(activity,getContext().getString(R.string.productSalesCount)).applyVisibility(holder.rootView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductSalesOriginal.ProductSalesContent item = getItem(position);
        // TextUtils.isEmpty treats null and "" alike, so an unset month filter hides the month
        // section.
        if(!TextUtils.isEmpty(searchContent.getMonth())) {
            holder.monthLabel.setText(R.string.dateIsX);
            holder.monthValue.setText(item.getInMonth());
        }else {
            holder.monthLayout.setVisibility(View.GONE);
        }
        // Only the market value is written; the market label keeps whatever title the layout or
        // configuration gave it.
        if(!TextUtils.isEmpty(searchContent.getMarket())) {
            holder.marketValue.setText(item.getMarketend());
        }else {
            holder.marketLayout.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(searchContent.getCustomer())) {
            holder.customerLabel.setText(R.string.customer);
            holder.customerValue.setText(item.getCustomer());
        }else {
            holder.customerLayout.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(searchContent.getSaleman())) {
            holder.salesmanLabel.setText(R.string.salesmanIs);
            holder.salesmanValue.setText(item.getRegStaffName());
        }else {
            holder.salesmanLayout.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(searchContent.getProductType())) {
            holder.productTypeLabel.setText(R.string.productType);
            holder.productTypeValue.setText(item.getProductKind());
        }else {
            holder.productTypeLayout.setVisibility(View.GONE);
        }
        //{product}必须存在
            holder.productLabel.setText(R.string.product);
            holder.productValue.setText(item.getProduct());
        // A null unit price is passed as an empty string, so the label text is still formatted,
        // just with a blank value.
        if(item.getUnitPrice()==null){
            holder.unitPriceValue.setText(getContext().getString(R.string.unitPriceIsX,""));
        }else {
            holder.unitPriceValue.setText(getContext().getString(R.string.unitPriceIsX,item.getUnitPrice()));
        }
        // Same null-to-empty rule for the real data value.
        if(item.getRealData()==null) {
            holder.realDataValue.setText(getContext().getString(R.string.realDataIsX,""));
        }else {
            holder.realDataValue.setText(getContext().getString(R.string.realDataIsX,item.getRealData()));
        }
        // Same null-to-empty rule for the plan data value.
        if(item.getPlanData() == null) {
            holder.planDataValue.setText(getContext().getString(R.string.planDataIsX,""));
        }else {
            holder.planDataValue.setText(getContext().getString(R.string.planDataIsX,item.getPlanData()));
        }
        // Same null-to-empty rule for the difference value.
        if(item.getDifferent()==null){
            holder.differentValue.setText(getContext().getString(R.string.differentIsX,""));
        }else {
            holder.differentValue.setText(getContext().getString(R.string.differentIsX,item.getDifferent()));
        }
        // rootView is the same view as convertView, whether it was just inflated or recycled.
        return holder.rootView;
    }

    /**
     * Keeps direct references to every view a row needs so findViewById runs only once per
     * inflated row. The month, market, customer and salesman sections sit in the layout's generic
     * first to fourth slots.
     */
    public static class ViewHolder {
        public final LinearLayout rootView;
        public final LinearLayout monthLayout;
        public final LinearLayout marketLayout;
        public final LinearLayout customerLayout;
        public final LinearLayout salesmanLayout;
        public final LinearLayout productTypeLayout;
        public final LinearLayout productLayout;
        public final LinearLayout unitPriceLayout;
        /**
         * Filled from the view with id currentMonthLayout, not from a plan-data id.
         */
        public final LinearLayout planDataLayout;//currentMonth
        public final TextView monthLabel;
        public final TextView monthValue;
        public final TextView marketLabel;
        public final TextView marketValue;
        public final TextView customerLabel;
        public final TextView customerValue;
        public final TextView salesmanLabel;
        public final TextView salesmanValue;
        public final TextView productTypeLabel;
        public final TextView productTypeValue;
        public final TextView productLabel;
        public final TextView productValue;
        public final TextView unitPriceValue;
        public final TextView realDataValue;
        public final TextView planDataValue;
        public final TextView differentValue;
        public final LinearLayout differentLayout;

        /**
         * Parameters run in a different order from the field declarations (differentLayout comes
         * right after planDataLayout), so create() must pass arguments in this constructor order.
         */
        private ViewHolder(LinearLayout rootView, LinearLayout monthLayout, LinearLayout marketLayout, LinearLayout customerLayout, LinearLayout salesmanLayout, LinearLayout productTypeLayout, LinearLayout productLayout, LinearLayout unitPriceLayout, LinearLayout planDataLayout, LinearLayout differentLayout,TextView monthLabel, TextView monthValue, TextView marketLabel, TextView marketValue, TextView customerLabel, TextView customerValue, TextView salesmanLabel, TextView salesmanValue, TextView productTypeLabel, TextView productTypeValue, TextView productLabel, TextView productValue, TextView unitPriceValue, TextView realDataValue, TextView planDataValue, TextView differentValue) {
            this.rootView = rootView;
            this.monthLayout = monthLayout;
            this.marketLayout = marketLayout;
            this.customerLayout = customerLayout;
            this.salesmanLayout = salesmanLayout;
            this.productTypeLayout = productTypeLayout;
            this.productLayout = productLayout;
            this.unitPriceLayout = unitPriceLayout;
            this.planDataLayout = planDataLayout;
            this.monthLabel = monthLabel;
            this.monthValue = monthValue;
            this.marketLabel = marketLabel;
            this.marketValue = marketValue;
            this.customerLabel = customerLabel;
            this.customerValue = customerValue;
            this.salesmanLabel = salesmanLabel;
            this.salesmanValue = salesmanValue;
            this.productTypeLabel = productTypeLabel;
            this.productTypeValue = productTypeValue;
            this.productLabel = productLabel;
            this.productValue = productValue;
            this.unitPriceValue = unitPriceValue;
            this.realDataValue = realDataValue;
            this.planDataValue = planDataValue;
            this.differentValue = differentValue;
            this.differentLayout = differentLayout;
        }

        /**
         * Looks up each view by id in the inflated row. The casts throw ClassCastException if a
         * view has another type, and an id missing from the layout leaves its field null, which
         * fails only when getView writes to that view.
         */
        public static ViewHolder create(LinearLayout rootView) {
            // Slots ll_first to ll_fourth and their title and content text views hold month,
            // market, customer and salesman, in that order.
            LinearLayout monthLayout = (LinearLayout) rootView.findViewById(R.id.ll_first);
            LinearLayout marketLayout = (LinearLayout) rootView.findViewById(R.id.ll_second);
            LinearLayout customerLayout = (LinearLayout) rootView.findViewById(R.id.ll_third);
            LinearLayout salesmanLayout = (LinearLayout) rootView.findViewById(R.id.ll_fourth);
            TextView monthLabel = (TextView) rootView.findViewById(R.id.tv_first_title);
            TextView monthValue = (TextView) rootView.findViewById(R.id.tv_first_content);
            TextView marketLabel = (TextView) rootView.findViewById(R.id.tv_second_title);
            TextView marketValue = (TextView) rootView.findViewById(R.id.tv_second_content);
            TextView customerLabel = (TextView) rootView.findViewById(R.id.tv_third_title);
            TextView customerValue = (TextView) rootView.findViewById(R.id.tv_third_content);
            TextView salesmanLabel = (TextView) rootView.findViewById(R.id.tv_fourth_title);
            TextView salesmanValue = (TextView) rootView.findViewById(R.id.tv_fourth_content);
            LinearLayout productTypeLayout = (LinearLayout) rootView.findViewById(R.id.productTypeLayout);
            TextView productTypeLabel = (TextView) rootView.findViewById(R.id.productTypeLabel);
            TextView productTypeValue = (TextView) rootView.findViewById(R.id.productTypeValue);
            LinearLayout productLayout = (LinearLayout) rootView.findViewById(R.id.productLayout);
            TextView productLabel = (TextView) rootView.findViewById(R.id.productLabel);
            TextView productValue = (TextView) rootView.findViewById(R.id.productValue);
            LinearLayout unitPriceLayout = (LinearLayout) rootView.findViewById(R.id.unitPriceLayout);
            TextView unitPriceValue = (TextView) rootView.findViewById(R.id.unitPriceValue);
            TextView realDataValue = (TextView) rootView.findViewById(R.id.realDataValue);
            LinearLayout currentMonthLayout = (LinearLayout) rootView.findViewById(R.id.currentMonthLayout);
            TextView planDataValue = (TextView) rootView.findViewById(R.id.planDataValue);
            TextView differentValue = (TextView) rootView.findViewById(R.id.differentValue);
            LinearLayout differentLayout = (LinearLayout) rootView.findViewById(R.id.differentLayout);
            return new ViewHolder(rootView, monthLayout, marketLayout, customerLayout, salesmanLayout, productTypeLayout, productLayout, unitPriceLayout, currentMonthLayout, differentLayout,monthLabel, monthValue, marketLabel, marketValue, customerLabel, customerValue, salesmanLabel, salesmanValue, productTypeLabel, productTypeValue, productLabel, productValue, unitPriceValue, realDataValue, planDataValue, differentValue);
        }
    }
}
