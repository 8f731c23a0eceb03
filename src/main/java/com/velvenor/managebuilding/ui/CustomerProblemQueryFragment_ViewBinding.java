/*
 * Fills the four filter-row fields of a CustomerProblemQueryFragment from the source view by id,
 * and fails if a row is missing or of the wrong class. unbind sets them back to null and drops the
 * target, so unbinding a second time throws.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CustomerProblemQueryFragment_ViewBinding<T extends CustomerProblemQueryFragment> implements Unbinder {
  protected T target;

  public CustomerProblemQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvDataStatus = finder.findRequiredViewAsType(source, R.id.tv_dataStatus, "field 'tvDataStatus'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_regDate, "field 'tvRegDate'", SingleLineViewNew.class);
    target.tvCustomerName = finder.findRequiredViewAsType(source, R.id.tv_customerName, "field 'tvCustomerName'", SingleLineViewNew.class);
    target.tvContractName = finder.findRequiredViewAsType(source, R.id.tv_contractName, "field 'tvContractName'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDataStatus = null;
    target.tvRegDate = null;
    target.tvCustomerName = null;
    target.tvContractName = null;

    this.target = null;
  }
}
