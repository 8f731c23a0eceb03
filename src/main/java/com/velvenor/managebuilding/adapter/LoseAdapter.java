/*
 * Lists device damage entries with a delete action on each row, and reports taps through a
 * callback from the caller instead of removing items itself. The base adapter takes the row layout
 * from setLayoutId, builds holders through initHolder and calls initView for each row, which casts
 * the item and forwards to bindDamageItem.
 */
package com.velvenor.managebuilding.adapter;

import com.velvenor.managebuilding.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.WjDeviceAssessDamageSub;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class LoseAdapter extends BaseButterKnifeAdapter {
    /**
     * Receives each delete tap; it must be non-null by the time a delete label is clicked, or the
     * click throws.
     */
    private Callback callback;

    public LoseAdapter(BaseVolleyActivity context, ArrayList<WjDeviceAssessDamageSub> list, Callback callback) {
        super(context, list);
        this.callback = callback;
    }


    public interface Callback {
        void onDelete(WjDeviceAssessDamageSub entity);
    }

    /**
     * Same layout value as the multi-choice damage adapter, which hides the delete label instead
     * of the checkbox.
     */
    protected int setLayoutId() {
        return 2130968710;
    }

    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(Object data, BaseViewHolder holder, int position) {
        bindDamageItem((WjDeviceAssessDamageSub) data, holder, position);
    }

    protected void bindDamageItem(final WjDeviceAssessDamageSub wjDeviceAssessDamageSub,
                                  BaseViewHolder holder, int position) {
        // A holder of any other type is skipped without error, and that row stays unfilled.
        ViewHolder viewHolder = null;
        if (holder instanceof ViewHolder) {
            viewHolder = (ViewHolder) holder;
        }

        if (viewHolder != null) {
            // INVISIBLE rather than GONE keeps the checkbox's space in the row layout.
            viewHolder.mCbLose.setVisibility(View.INVISIBLE);
            viewHolder.mTvDeviceNameLose.setText(wjDeviceAssessDamageSub.getDeviceName());
            // The money is formatted through formatDouble after a fixed label, while the damage
            // percent below is appended unformatted.
            viewHolder.mTvDeviceMoneyLose.setText("建议金额（元）：" +
                    MyStringUtil.formatDouble(wjDeviceAssessDamageSub.getTotalMoney()));
            viewHolder.mTvDamagePercentLose.setText("损坏程度：" + wjDeviceAssessDamageSub.getDamagePercent());
            viewHolder.mTvDeviceDetailLose.setText(wjDeviceAssessDamageSub.getDeviceDesc());
            // The listener captures this row's entity, and each bind installs a new one, so a
            // recycled row always deletes its current item.
            viewHolder.mTvDeviceDeleteLose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onDelete(wjDeviceAssessDamageSub);
                }
            });
        }
    }

    protected class ViewHolder extends BaseViewHolder {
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
    }
}
