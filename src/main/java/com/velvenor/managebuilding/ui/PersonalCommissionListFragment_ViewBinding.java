/*
 * Binds PersonalCommissionListFragment's three header text views by id from the given source and
 * nulls them again on unbind. Clearing the stored target as well makes a second unbind throw.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PersonalCommissionListFragment_ViewBinding<T extends PersonalCommissionListFragment> implements Unbinder {
  protected T target;

  public PersonalCommissionListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each id must exist as a TextView in the source view, or findRequiredViewAsType fails.
    target.mTvNameSignHeader = finder.findRequiredViewAsType(source, R.id.tvNameSign, "field 'mTvNameSignHeader'", TextView.class);
    target.mTvStartDateSignHeader = finder.findRequiredViewAsType(source, R.id.tvStartDateSign, "field 'mTvStartDateSignHeader'", TextView.class);
    target.mTvEndDateSignHeader = finder.findRequiredViewAsType(source, R.id.tvEndDateSign, "field 'mTvEndDateSignHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNameSignHeader = null;
    target.mTvStartDateSignHeader = null;
    target.mTvEndDateSignHeader = null;

    this.target = null;
  }
}
