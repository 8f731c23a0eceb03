/*
 * Lists customer service reminders, one RCustomerRemind per row. The base adapter gets the
 * reminder row layout and a holder factory. initView hands each entity to bindRemind, which copies
 * four text fields straight onto the row. isEmpty is forced to false.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RCustomerRemind;

import java.util.ArrayList;

public class CustomerServiceRemindAdapter extends BaseButterKnifeAdapter<RCustomerRemind> {

    public CustomerServiceRemindAdapter(BaseVolleyActivity activity, ArrayList<RCustomerRemind> list) {
        super(activity, list);
    }

    @Override
    protected void initView(RCustomerRemind entity, BaseViewHolder holder, int position) {
        bindRemind(entity, holder, position);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_service_remind;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Values go in as stored, with no parsing or formatting; position is not used.
     */
    protected void bindRemind(RCustomerRemind remind, BaseViewHolder holder, @SuppressWarnings("unused") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvDescription.setText(remind.getDescription());
        viewHolder.mTvReminderContent.setText(remind.getReminderContent());
        viewHolder.mTvReminderTypeName.setText(remind.getReminderTypeName());
        viewHolder.mTvReminderDate.setText(remind.getReminderDate());
    }

    /**
     * Returning false keeps an attached AdapterView from showing its empty view even when the list
     * has no reminders.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_description)
        TextView mTvDescription;
        @BindView(R.id.tv_reminderContent)
        TextView mTvReminderContent;
        @BindView(R.id.tv_reminderTypeName)
        TextView mTvReminderTypeName;
        @BindView(R.id.tv_reminderDate)
        TextView mTvReminderDate;

        /**
         * The holder calls only the base constructor; this class makes no ButterKnife.bind call.
         */
        ViewHolder(View view) {
            super(view);
        }
    }
}
