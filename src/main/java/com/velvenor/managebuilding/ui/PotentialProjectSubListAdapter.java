/*
 * Adapter for follow-up rows of one potential project. The base adapter inflates the row layout
 * and builds a ViewHolder per row. The ViewHolder binds its views through ButterKnife. fillHolder
 * then writes the contact mode, description, sales name and contact time of the RProjectStoreSub
 * into them.
 */
package com.velvenor.managebuilding.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RProjectStoreSub;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.CustomTextView;

import java.util.ArrayList;

public class PotentialProjectSubListAdapter extends BaseButterKnifeAdapter<RProjectStoreSub> {
    @Override
    protected void initView(RProjectStoreSub t, BaseViewHolder holder, int pos) {
        fillHolder(t, holder, pos);
    }

    public PotentialProjectSubListAdapter(BaseVolleyActivity mActivity, ArrayList<RProjectStoreSub> list) {
        super(mActivity, list);
    }

    @Override
    protected int setLayoutId() {
        return 2130968656;
    }

    @Override
    protected BaseViewHolder initHolder(View contentView) {
        return new ViewHolder(contentView);
    }

    protected void fillHolder(RProjectStoreSub projectStoreSub, BaseViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        // The logo shows at most the first two characters of the contact mode text; for "Phone" it
        // would show "Ph".
        viewHolder.ivLogo.setText(MyStringUtil.safeSubstring(projectStoreSub.getContactModeText(), 0, 2));
        viewHolder.tvcommDesc.setText(projectStoreSub.getCommDesc());
        viewHolder.tvcontactMode.setText(projectStoreSub.getContactModeText());
        viewHolder.tvsalesName.setText(projectStoreSub.getSalesName());
        viewHolder.tvcontactTime.setText(projectStoreSub.getContactTime());
    }

    class ViewHolder extends BaseButterKnifeAdapter<RProjectStoreSub>.BaseViewHolder {
        @BindView(R.id.ivLogo)
        CustomTextView ivLogo;
        @BindView(R.id.tvcommDesc)
        TextView tvcommDesc;
        @BindView(R.id.tvcontactMode)
        TextView tvcontactMode;
        @BindView(R.id.tvcontactTime)
        TextView tvcontactTime;
        @BindView(R.id.tvsalesName)
        TextView tvsalesName;

        protected ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
