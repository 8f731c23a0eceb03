/*
 * Looks up the four text views of an apply-list row and stores them in the holder's fields, all in
 * the constructor. unbind nulls those fields and drops the target reference, so unbind can run
 * only once per binding.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class AccountApplyAdapter$ViewHolder_ViewBinding<T extends AccountApplyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AccountApplyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails when the id is absent or the view has another type, and the quoted
    // field name appears in that error.
    target.mTvRegStaffNameRegDate = finder.findRequiredViewAsType(source, R.id.tv_reg_staff_name_reg_date, "field 'mTvRegStaffNameRegDate'", TextView.class);
    target.mTvDataStatusName = finder.findRequiredViewAsType(source, R.id.tv_data_status_name, "field 'mTvDataStatusName'", TextView.class);
    target.mTvCashAmount = finder.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'mTvCashAmount'", TextView.class);
    target.mTvVoucherExplain = finder.findRequiredViewAsType(source, R.id.tv_voucher_explain, "field 'mTvVoucherExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first unbind cleared the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRegStaffNameRegDate = null;
    target.mTvDataStatusName = null;
    target.mTvCashAmount = null;
    target.mTvVoucherExplain = null;

    this.target = null;
  }
}
