/*
 * The constructor looks up the fragment's five rows by id, and each must exist and be a
 * SingleLineViewNew. unbind sets those fields to null and then drops the target reference, so each
 * binding can be cleared only once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

// Generated code from Butter Knife. Do not modify!
public class BuyApplyQueryFragment_ViewBinding<T extends BuyApplyQueryFragment> implements Unbinder {
  protected T target;

  public BuyApplyQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field description is used in the error Butter Knife raises when the view is
    // missing or has the wrong type.
    target.tvBeginregDate = finder.findRequiredViewAsType(source, R.id.tv_beginregDate, "field 'tvBeginregDate'", SingleLineViewNew.class);
    target.tvEndregDate = finder.findRequiredViewAsType(source, R.id.tv_endregDate, "field 'tvEndregDate'", SingleLineViewNew.class);
    target.tvProject = finder.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", SingleLineViewNew.class);
    target.tvMaterielKind = finder.findRequiredViewAsType(source, R.id.tv_materielKind, "field 'tvMaterielKind'", SingleLineViewNew.class);
    target.tvBuyPurpose = finder.findRequiredViewAsType(source, R.id.tv_buyPurpose, "field 'tvBuyPurpose'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBeginregDate = null;
    target.tvEndregDate = null;
    target.tvProject = null;
    target.tvMaterielKind = null;
    target.tvBuyPurpose = null;

    this.target = null;
  }
}
