/*
 * Stores the four text views of a receipt row on the holder: name, status, description and amount.
 * unbind clears all four so the holder stops referring to the row's views.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ReceiptAdapter$ViewHolder_ViewBinding<T extends ReceiptAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. A missing id or a wrong view type fails at once, with a message
   * naming the field.
   */
  public ReceiptAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvCertificateName = finder.findRequiredViewAsType(source, R.id.tvCertificateName, "field 'tvCertificateName'", TextView.class);
    target.tvPlanStatus = finder.findRequiredViewAsType(source, R.id.tvPlanStatus, "field 'tvPlanStatus'", TextView.class);
    target.tvExpenseDesc = finder.findRequiredViewAsType(source, R.id.tvExpenseDesc, "field 'tvExpenseDesc'", TextView.class);
    target.tvLoanMoney = finder.findRequiredViewAsType(source, R.id.tvLoanMoney, "field 'tvLoanMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCertificateName = null;
    target.tvPlanStatus = null;
    target.tvExpenseDesc = null;
    target.tvLoanMoney = null;

    this.target = null;
  }
}
