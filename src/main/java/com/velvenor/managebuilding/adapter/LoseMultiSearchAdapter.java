/*
 * Shows device damage entries in a selectable list, keeping the selection state in the map handed
 * to the base multi-choice adapter. It reuses the deletable damage list's row layout but hides the
 * delete label and keeps the checkbox, whose id the holder reports through setCheckBoxId. Rows are
 * filled by init, which casts each item and forwards to bindDamageItem.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.entity.WjDeviceAssessDamageSub;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.Map;

public class LoseMultiSearchAdapter extends BaseMultiChoiceAdapter {
    public LoseMultiSearchAdapter(Context context, ArrayList<WjDeviceAssessDamageSub> list,
                                  Map<WjDeviceAssessDamageSub, Boolean> map, boolean isMultiChoice) {
        super(context, list, map);
    }

    @Override
    protected int getViewRootId() {
        // Same layout value as the deletable damage adapter, so both holders bind identical view
        // ids.
        return 2130968710;
    }


    protected void init(Object data, BaseViewHolder holder, int position) {
        bindDamageItem((WjDeviceAssessDamageSub) data, holder, position);
    }


    @Override
    public BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindDamageItem(final WjDeviceAssessDamageSub wjDeviceAssessDamageSub,
                                  BaseViewHolder holder, int position) {
        // A holder of any other type is skipped, and that row stays unfilled.
        ViewHolder viewHolder = null;
        if (holder instanceof ViewHolder) {
            viewHolder = (ViewHolder) holder;
        }

        if (viewHolder != null) {
            // INVISIBLE keeps the label's space, and no click listener is attached here, so these
            // rows offer no delete.
            viewHolder.mTvDeviceDeleteLose.setVisibility(View.INVISIBLE);
            viewHolder.mTvDeviceNameLose.setText(wjDeviceAssessDamageSub.getDeviceName());
            // The row text matches the deletable list: formatted money, the raw damage percent,
            // then the description.
            viewHolder.mTvDeviceMoneyLose.setText("建议金额（元）：" +
                    MyStringUtil.formatDouble(wjDeviceAssessDamageSub.getTotalMoney()));
            viewHolder.mTvDamagePercentLose.setText("损坏程度：" + wjDeviceAssessDamageSub.getDamagePercent());
            viewHolder.mTvDeviceDetailLose.setText(wjDeviceAssessDamageSub.getDeviceDesc());

        }
    }

    class ViewHolder extends BaseMultiChoiceAdapter<WjDeviceAssessDamageSub>.BaseViewHolder {
        @BindView(R.id.cbLose)
        CheckBox mCbLose;

        @BindView(R.id.tvDeviceNameLose)
        TextView mTvDeviceNameLose;

        @BindView(R.id.tvDeviceDetailLose)
        TextView mTvDeviceDetailLose;

        @BindView(R.id.tvDeviceMoneyLose)
        TextView mTvDeviceMoneyLose;

        @BindView(R.id.tvDamagePercentLose)
        TextView mTvDamagePercentLose;

        @BindView(R.id.tvDeviceDeleteLose)
        TextView mTvDeviceDeleteLose;

        ViewHolder(View view) {
            super(view);
        }

        /**
         * Returns the same id that is bound to mCbLose, which ties the base holder to that
         * checkbox.
         */
        @Override
        protected int setCheckBoxId() {
            return R.id.cbLose;
        }
    }
}
