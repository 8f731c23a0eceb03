/*
 * Lists RCustomerAfterServicesList records on top of BaseButterKnifeAdapter. initView casts each
 * item and passes it to bindView. bindView writes the customer name, contract, content, staff name
 * and staff date into the row's text views. The overrides supply the row layout id and a
 * ViewHolder for each row view.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RCustomerAfterServicesList;

import java.util.ArrayList;

public class FollowUpAdapter extends BaseButterKnifeAdapter {

    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        bindView((RCustomerAfterServicesList)item,holder,position);
    }

    public FollowUpAdapter(BaseVolleyActivity activity, ArrayList mList) {
        super(activity, mList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_follow_up_list;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Only the text views are set here; the logo image stays as the layout defines it.
     */
    protected void bindView(RCustomerAfterServicesList data, BaseViewHolder baseHolder, int position){
        ViewHolder holder=(ViewHolder)baseHolder;
        holder.mTvCustomerName.setText(data.getCustomerName());
        holder.mTvContract.setText(data.getContract());
        holder.mTvContent.setText(data.getContent());
        holder.mTvStaffName.setText(data.getStaffName());
        holder.mTvStaffDate.setText(data.getStaffDate());

    }

    protected class ViewHolder extends BaseViewHolder{
        @BindView(R.id.iv_logo) ImageView mIvLogo;
        @BindView(R.id.tv_customer_name) TextView mTvCustomerName;
        @BindView(R.id.tv_contract) TextView mTvContract;
        @BindView(R.id.tv_content) TextView mTvContent;
        @BindView(R.id.tv_staff_name) TextView mTvStaffName;
        @BindView(R.id.tv_staff_date) TextView mTvStaffDate;

        /**
         * Field setup is left to super(view); this constructor makes no ButterKnife.bind call of
         * its own.
         */
        ViewHolder(View view){
            super(view);
        }
    }


}
