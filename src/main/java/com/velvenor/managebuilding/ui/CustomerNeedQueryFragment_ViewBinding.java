/*
 * Butter Knife binding for CustomerNeedQueryFragment. The constructor looks up the four required
 * SingleLineView fields by id, and unbind sets them back to null.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

public class CustomerNeedQueryFragment_ViewBinding<T extends CustomerNeedQueryFragment> implements Unbinder {
  protected T target;

  public CustomerNeedQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.slvCustomerName = finder.findRequiredViewAsType(source, R.id.slv_customer_name, "field 'slvCustomerName'", SingleLineView.class);
    target.slvCustomerNeed = finder.findRequiredViewAsType(source, R.id.tv_customer_need, "field 'slvCustomerNeed'", SingleLineView.class);
    target.slvContactDate = finder.findRequiredViewAsType(source, R.id.tv_contact_date, "field 'slvContactDate'", SingleLineView.class);
    target.slvCustomerState = finder.findRequiredViewAsType(source, R.id.tv_customer_state, "field 'slvCustomerState'", SingleLineView.class);
  }

  /**
   * Clears the fragment's view fields and the target, so a second call throws
   * IllegalStateException instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slvCustomerName = null;
    target.slvCustomerNeed = null;
    target.slvContactDate = null;
    target.slvCustomerState = null;

    this.target = null;
  }
}
