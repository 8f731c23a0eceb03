/*
 * Shows one row per RContractWacc commission record in a list built on BaseButterKnifeAdapter.
 * setLayoutId and initHolder give the base class the item_personal_commission layout and the
 * holder type. initView casts each item and hands it to bindData, which fills the party name,
 * contract code, four labelled amounts, a withdraw name with date, and a multi-commission marker.
 * A tap on that marker reports the row's record to the Callback supplied at construction.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RContractWacc;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class PersonalCommissionAdapter extends BaseButterKnifeAdapter {
    /**
     * Receives the record behind a tapped multi-commission marker; it is set once, in the
     * constructor.
     */
    private Callback             callback;

    @Override
    protected void initView(Object event, BaseButterKnifeAdapter.BaseViewHolder viewHolder, int position) {
        // The cast expects every list item to be an RContractWacc; any other type throws
        // ClassCastException.
        bindData((RContractWacc) event, viewHolder, position);
    }

    @Override
    public boolean isEmpty() {
        // Always false, so an AdapterView never swaps this list for its empty view, even when
        // there are no records.
        return false;
    }


    public PersonalCommissionAdapter(BaseVolleyActivity context, ArrayList<com.velvenor.managebuilding.entity.RContractWacc> data,
                                     Callback callback) {
        super(context, data);
        this.callback = callback;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_personal_commission;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindData(final RContractWacc commission, BaseViewHolder data, int position) {
        final ViewHolder viewHolder = (ViewHolder) data;
        // Name and code go through nullToEmpty, while the amount lines below give toStringOr a
        // fallback of "0".
        viewHolder.mTvPartaName.setText(MyStringUtil.nullToEmpty(commission.getPartaName()));
        viewHolder.mTvContractCode.setText(MyStringUtil.nullToEmpty(commission.getContractCode()));
        // Each amount line joins a fixed Chinese label with its value. The four lines are total
        // amount, paid back, commission and actual commission.
        viewHolder.tvContractAmount.setText(MyStringUtil.concatStrings(new String[]{"总金额：" , MyStringUtil.toStringOr(commission.getContractAmount(),"0")}));
        viewHolder.tvCPayAmount.setText(MyStringUtil.concatStrings(new String[]{"回款：" , MyStringUtil.toStringOr(commission.getcPayAmount(),"0")}));
        viewHolder.tvSWithdrawValue.setText(MyStringUtil.concatStrings(new String[]{"提成额：" , MyStringUtil.toStringOr(commission.getsWithdrawValue(),"0")}));
        viewHolder.tvSpWithdrawValue.setText(MyStringUtil.concatStrings(new String[]{"实际提成额：" , MyStringUtil.toStringOr(commission.getSpWithdrawValue(),"0")}));
        // Shows the withdraw account name, three spaces, then the withdraw date that
        // formatWithPatternSafe returns for the yyyy-MM-dd pattern.
        viewHolder.mTvDateName.setText(MyStringUtil.concatStrings(new String[]{commission.getcWithdrawAccName(), "   " ,
                MyDateUtil.formatWithPatternSafe(commission.getcWithdrawAccDate(), "yyyy-MM-dd")}));
        // The marker is visible only when equalsTrimmed matches the flag against "true". Any other
        // value sets GONE, so the marker also takes no space.
        viewHolder.mTvMultiCommission.setVisibility(MyStringUtil.equalsTrimmed("true", commission.getIsMultiCommission()) ? View.VISIBLE : View.GONE);
        // Rows are recycled, so the listener is set again on every bind. The closure captures this
        // row's commission, so a reused view reports the record it now shows.
        viewHolder.mTvMultiCommission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCommissionSelected(commission);
            }
        });
    }

    /**
     * Implemented by whoever builds the adapter, to react when a row's multi-commission marker is
     * tapped.
     */
    public interface Callback {
        void onCommissionSelected(RContractWacc commission);
    }

    /**
     * Holds the row's eight TextViews. The fields are not private because the binding class
     * assigns and clears them directly.
     */
    protected class ViewHolder extends BaseButterKnifeAdapter.BaseViewHolder {

        @BindView(R.id.tvPartaName)
        TextView mTvPartaName;
        @BindView(R.id.tvContractCode)
        TextView mTvContractCode;
        @BindView(R.id.tvDate)
        TextView mTvDateName;
        @BindView(R.id.tvMultiCommission)
        TextView mTvMultiCommission;
        @BindView(R.id.tvContractAmount)
        TextView tvContractAmount;
        @BindView(R.id.tvCPayAmount)
        TextView tvCPayAmount;
        @BindView(R.id.tvSWithdrawValue)
        TextView tvSWithdrawValue;
        @BindView(R.id.tvSpWithdrawValue)
        TextView tvSpWithdrawValue;

        ViewHolder(View view) {
            super(view);
        }
    }
}
