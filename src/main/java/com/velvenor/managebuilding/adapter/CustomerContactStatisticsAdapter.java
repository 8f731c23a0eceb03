/*
 * Lists contact statistics rows whose visible columns depend on a filter map given at
 * construction. Each new holder reads that map once and shows a column only when its key has a
 * non-blank value. initView then fills the count, customer, month, department, salesperson and
 * contact mode on every bind. Only the count column is never hidden.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.rCustomerContactSub;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerContactStatisticsAdapter extends BaseButterKnifeAdapter<rCustomerContactSub> {

    /**
     * Starts as an empty map so holders can call get without a null check when the caller passes
     * no parameters.
     */
    private HashMap<String, String> filters = new HashMap<>();

    public CustomerContactStatisticsAdapter(BaseVolleyActivity context, ArrayList<rCustomerContactSub> entities, HashMap<String, String> params) {
        super(context, entities);
        if (params != null) {
            // The caller's map is kept by reference, not copied. Changes the caller makes later
            // affect holders created afterwards, but not rows already built.
            filters = params;
        }
    }

    @Override
    protected int setLayoutId() {
        return 2130968653;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(rCustomerContactSub object, BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The count goes through a one-argument string resource format after
        // MyStringUtil.toStringSafe.
        holder.tvContractCount.setText(context.getString(2131297645, MyStringUtil.toStringSafe(object.getCountnum())));
        holder.tvCustomer.setText(object.getCustomerName());
        // Only year and month are kept, so contacts from different days of one month show the same
        // date text.
        holder.tvDate.setText(MyDateUtil.formatWithPatternSafe(object.getContactTime(), "yyyy-MM"));
        holder.tvDept.setText(object.getDeptName());
        holder.tvPerson.setText(object.getSalesName());
        holder.tvWay.setText(object.getContactModeText());
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_contract_count)
        TextView tvContractCount;
        @BindView(R.id.tv_customer)
        TextView tvCustomer;
        @BindView(R.id.tv_way)
        TextView tvWay;
        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        @BindView(R.id.tv_date)
        TextView tvDate;

        /**
         * Inner, non-static class, so it can read the adapter's filters map.
         */
        ViewHolder(View view) {
            super(view);
            // Show only the columns whose grouping key is present in the filters
            tvCustomer.setVisibility(MyStringUtil.isBlank(filters.get("CUSTOMER_NEED_ID")) ? View.GONE : View.VISIBLE);
            tvWay.setVisibility(MyStringUtil.isBlank(filters.get("CONTACT_MODE")) ? View.GONE : View.VISIBLE);
            tvDept.setVisibility(MyStringUtil.isBlank(filters.get("DEPT_CODE")) ? View.GONE : View.VISIBLE);
            tvPerson.setVisibility(MyStringUtil.isBlank(filters.get("SALES_ID")) ? View.GONE : View.VISIBLE);
            tvDate.setVisibility(MyStringUtil.isBlank(filters.get("CONTACT_TIME")) ? View.GONE : View.VISIBLE);
        }
    }
}
