/*
 * Fills and clears the six view fields of a follow-up row holder: one image view and five text
 * views. The constructor looks each view up by id in the source and stores it. unbind nulls every
 * field and drops the holder.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class FollowUpAdapter$ViewHolder_ViewBinding<T extends FollowUpAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public FollowUpAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row or the view has another type,
        // naming the field in the message.
        target.mIvLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mTvCustomerName = finder.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
        target.mTvContract = finder.findRequiredViewAsType(source, R.id.tv_contract, "field 'mTvContract'", TextView.class);
        target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvStaffName = finder.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'mTvStaffName'", TextView.class);
        target.mTvStaffDate = finder.findRequiredViewAsType(source, R.id.tv_staff_date, "field 'mTvStaffDate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After one unbind, target is null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvLogo = null;
        target.mTvCustomerName = null;
        target.mTvContract = null;
        target.mTvContent = null;
        target.mTvStaffName = null;
        target.mTvStaffDate = null;

        this.target = null;
    }
}
