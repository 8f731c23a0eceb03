/*
 * Holds the view references of a QueryDateFragment for one binding. The constructor looks up the
 * start-date, end-date and area views and stores them in the fragment's fields. unbind sets those
 * fields back to null and drops the target, so it can run only once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class QueryDateFragment_ViewBinding<T extends QueryDateFragment> implements Unbinder {
  protected T target;

  public QueryDateFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from source, so the layout must contain
    // all three ids.
    target.mStartDateTv = finder.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mStartDateTv'", SingleLineViewNew.class);
    target.mEndDateTv = finder.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mEndDateTv'", SingleLineViewNew.class);
    target.mAreaTV = finder.findRequiredViewAsType(source, R.id.slv_area, "field 'mAreaTV'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStartDateTv = null;
    target.mEndDateTv = null;
    target.mAreaTV = null;

    this.target = null;
  }
}
