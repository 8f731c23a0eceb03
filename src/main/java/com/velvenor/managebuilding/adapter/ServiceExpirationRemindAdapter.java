/*
 * Lists customer care reminders from RCustomerCareSet items by filling the BaseButterKnifeAdapter
 * hooks: a fixed row layout id, a ViewHolder for each row view, and initView, which casts each
 * item and hands it to bindData. bindData writes the target name, care text, care type and a
 * reformatted target time.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RCustomerCareSet;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.ArrayList;

public class ServiceExpirationRemindAdapter extends BaseButterKnifeAdapter{


    /**
     * Takes a raw ArrayList; every element must be an RCustomerCareSet, or the cast in initView
     * throws.
     */
    public ServiceExpirationRemindAdapter(BaseVolleyActivity context, ArrayList instance) {
        super(context, instance);
    }

    @Override
    protected int setLayoutId() {
        return 2130968794;
    }

    @Override
    protected void initView(Object t, BaseViewHolder viewHolder, int position) {
        bindData((RCustomerCareSet) t,viewHolder,position);
    }

    @Override
    protected BaseViewHolder initHolder(View rootView) {
        return new ViewHolder(rootView);
    }
    /**
     * Always reporting non-empty keeps an AdapterView from switching to its empty view, even with
     * zero items.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
    protected void bindData(RCustomerCareSet instance, BaseViewHolder viewHolder, int
			position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mTvTarGetName.setText(instance.getTarGetName());
        holder.mTvCareText.setText(instance.getCareText());
        holder.mTvCareTypeName.setText(instance.getCareTypeName());
        // Parses the stored time with parseFlexible, then prints it as a four-digit year, month
        // and day joined by hyphens.
        holder.mTvTarGetTime.setText(MyDateUtil.formatWithPatternSafe(MyDateUtil.parseFlexible(instance.getTarGetTime())
				, "yyyy-MM-dd"));
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivLogo)
        ImageView mIvLogo;
        @BindView(R.id.tvTarGetName)
        TextView mTvTarGetName;
        @BindView(R.id.tvCareText)
        TextView mTvCareText;
        @BindView(R.id.tvCareTypeName)
        TextView mTvCareTypeName;
        @BindView(R.id.tvTarGetTime)
        TextView mTvTarGetTime;

        ViewHolder(View view) {
            super(view);
        }
    }
}
