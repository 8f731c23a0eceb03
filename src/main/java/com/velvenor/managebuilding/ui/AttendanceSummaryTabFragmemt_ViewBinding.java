/*
 * Assigns the tab fragment's four view fields by id from the source and clears them again on
 * unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class AttendanceSummaryTabFragmemt_ViewBinding<T extends AttendanceSummaryTabFragmemt> implements Unbinder {
  protected T target;

  public AttendanceSummaryTabFragmemt_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a view of another class fails
    // here.
    target.mRbOne = finder.findRequiredViewAsType(source, R.id.rbOne, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = finder.findRequiredViewAsType(source, R.id.rbTwo, "field 'mRbTwo'", RadioButton.class);
    target.mRbThree = finder.findRequiredViewAsType(source, R.id.rbThree, "field 'mRbThree'", RadioButton.class);
    target.mRg = finder.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRbThree = null;
    target.mRg = null;

    this.target = null;
  }
}
