/*
 * Fills and clears the six TextView fields of an attendance row holder. The constructor looks up
 * each id in the source through the Finder and stores the view on the target. unbind nulls the
 * same six fields and then drops the target, so each binding can be cleared only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class AttendanceSummaryQueryListAdapter$ViewHolder_ViewBinding<T extends AttendanceSummaryQueryListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AttendanceSummaryQueryListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.mContentStatusTv = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mContentStatusTv'", TextView.class);
    target.mContentTwoTv = finder.findRequiredViewAsType(source, R.id.mContentTwoTv, "field 'mContentTwoTv'", TextView.class);
    target.mContentThreeTv = finder.findRequiredViewAsType(source, R.id.mContentThreeTv, "field 'mContentThreeTv'", TextView.class);
    target.mTypeTv = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'mTypeTv'", TextView.class);
    target.mPersonNameTv = finder.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mPersonNameTv'", TextView.class);
    target.tvApplyTime = finder.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentStatusTv = null;
    target.mContentTwoTv = null;
    target.mContentThreeTv = null;
    target.mTypeTv = null;
    target.mPersonNameTv = null;
    target.tvApplyTime = null;

    this.target = null;
  }
}
