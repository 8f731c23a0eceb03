/*
 * Fills the eight TextView fields of a PersonalCommissionAdapter.ViewHolder from the row view, and
 * clears them again. The constructor looks up each view by id and keeps the holder in target.
 * unbind nulls the same eight fields and then target, so it works only on a binding built by the
 * constructor, and only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PersonalCommissionAdapter$ViewHolder_ViewBinding<T extends PersonalCommissionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PersonalCommissionAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted field text names the holder field in that error. A missing id in the row layout
    // therefore fails here rather than later at setText.
    target.mTvPartaName = finder.findRequiredViewAsType(source, R.id.tvPartaName, "field 'mTvPartaName'", TextView.class);
    target.mTvContractCode = finder.findRequiredViewAsType(source, R.id.tvContractCode, "field 'mTvContractCode'", TextView.class);
    // The field mTvDateName is bound to the tvDate id, not to an id matching its own name.
    target.mTvDateName = finder.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDateName'", TextView.class);
    target.mTvMultiCommission = finder.findRequiredViewAsType(source, R.id.tvMultiCommission, "field 'mTvMultiCommission'", TextView.class);
    target.tvContractAmount = finder.findRequiredViewAsType(source, R.id.tvContractAmount, "field 'tvContractAmount'", TextView.class);
    target.tvCPayAmount = finder.findRequiredViewAsType(source, R.id.tvCPayAmount, "field 'tvCPayAmount'", TextView.class);
    target.tvSWithdrawValue = finder.findRequiredViewAsType(source, R.id.tvSWithdrawValue, "field 'tvSWithdrawValue'", TextView.class);
    target.tvSpWithdrawValue = finder.findRequiredViewAsType(source, R.id.tvSpWithdrawValue, "field 'tvSpWithdrawValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPartaName = null;
    target.mTvContractCode = null;
    target.mTvDateName = null;
    target.mTvMultiCommission = null;
    target.tvContractAmount = null;
    target.tvCPayAmount = null;
    target.tvSWithdrawValue = null;
    target.tvSpWithdrawValue = null;

    // target is dropped last; this releases the holder and makes the check above trip on a repeat
    // call.
    this.target = null;
  }
}
