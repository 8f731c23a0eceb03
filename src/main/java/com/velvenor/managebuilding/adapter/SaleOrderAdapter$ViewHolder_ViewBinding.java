/*
 * Fills and clears the nine view fields of a SaleOrderAdapter.ViewHolder. The constructor keeps
 * the holder and uses the Finder to look up each view by id in source, typed as ImageView or
 * TextView. unbind sets the same nine fields to null and then drops the holder, so a second call
 * to unbind throws instead of running again. The id and field pairs here must match the @BindView
 * annotations on the holder.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class SaleOrderAdapter$ViewHolder_ViewBinding<T extends com.velvenor.managebuilding.adapter.SaleOrderAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SaleOrderAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails rather than returning null when an id is missing from
        // source, and the quoted field name is the label it puts in that failure message.
        target.mIvLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mTvCustomerUnit = finder.findRequiredViewAsType(source, R.id.tv_customerUnit, "field 'mTvCustomerUnit'", TextView.class);
        target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'mTvOrderNo'", TextView.class);
        target.mTvMainProduct = finder.findRequiredViewAsType(source, R.id.tv_mainProduct, "field 'mTvMainProduct'", TextView.class);
        target.mTvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvSubContractCode = finder.findRequiredViewAsType(source, R.id.tv_subContractCode, "field 'mTvSubContractCode'", TextView.class);
        target.mTvManAndTime = finder.findRequiredViewAsType(source, R.id.tv_man_and_time, "field 'mTvManAndTime'", TextView.class);
        target.mTvMainContractCode = finder.findRequiredViewAsType(source, R.id.tv_mainContractCode, "field 'mTvMainContractCode'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails at once instead of
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mIvLogo = null;
        target.mTvCustomerUnit = null;
        target.mTvStatus = null;
        target.mTvOrderNo = null;
        target.mTvMainProduct = null;
        target.mTvTotal = null;
        target.mTvSubContractCode = null;
        target.mTvManAndTime = null;
        target.mTvMainContractCode = null;
        // Clearing target last is what makes the null check above catch any later call.
        this.target = null;
    }
}
