/*
 * Fills the seven view fields of a SealContractDelearAdapter.ViewHolder from a source view and
 * clears them again. The constructor finds each view by id with findRequiredViewAsType, which also
 * checks its type. unbind nulls the same fields and forgets the target, so it can clear the holder
 * only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class SealContractDelearAdapter$ViewHolder_ViewBinding<T extends SealContractDelearAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SealContractDelearAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOperationDesc = finder.findRequiredViewAsType(source, R.id.tv_operation_desc, "field 'tvOperationDesc'", TextView.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPlanStatus = finder.findRequiredViewAsType(source, R.id.tv_plan_status, "field 'tvPlanStatus'", TextView.class);
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.btnTwo = finder.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", TextView.class);
    target.btnOne = finder.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNo = null;
    target.tvOperationDesc = null;
    target.tvOrderTime = null;
    target.tvPlanStatus = null;
    target.ivLogo = null;
    target.btnTwo = null;
    target.btnOne = null;

    // Dropping the target makes the null check above reject any further unbind.
    this.target = null;
  }
}
