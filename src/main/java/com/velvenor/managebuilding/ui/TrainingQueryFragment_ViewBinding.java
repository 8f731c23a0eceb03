/*
 * Binds three SingleLineViewNew views of a TrainingQueryFragment to its fields and clears them
 * again. The constructor looks up each view by resource id in source and fails if a view is absent
 * or of the wrong type. unbind nulls those fields and the held target, so a second call throws
 * instead of clearing twice.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class TrainingQueryFragment_ViewBinding<T extends TrainingQueryFragment> implements Unbinder {
  protected T target;

  public TrainingQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBeginTime = finder.findRequiredViewAsType(source, 2131757896, "field 'tvBeginTime'", SingleLineViewNew.class);
    target.tvEndTime = finder.findRequiredViewAsType(source, 2131756227, "field 'tvEndTime'", SingleLineViewNew.class);
    target.tvTrainDesc = finder.findRequiredViewAsType(source, 2131755856, "field 'tvTrainDesc'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvTrainDesc = null;

    this.target = null;
  }
}
