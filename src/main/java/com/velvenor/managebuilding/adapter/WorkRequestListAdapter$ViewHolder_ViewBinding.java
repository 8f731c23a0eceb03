/*
 * Fills the five TextView fields of a WorkRequestListAdapter.ViewHolder from its row view and
 * clears them again on unbind. The binding keeps a reference to the holder until unbind runs once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class WorkRequestListAdapter$ViewHolder_ViewBinding<T extends WorkRequestListAdapter.ViewHolder>
  implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing id, or a view of another type, fails here, and the quoted
   * field name is what that failure message reports.
   */
  public WorkRequestListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvManName = finder.findRequiredViewAsType(source, R.id.tvManName, "field 'tvManName'", TextView.class);
    target.tvFinishTime = finder.findRequiredViewAsType(source, R.id.tvFinishTime, "field 'tvFinishTime'", TextView.class);
    target.tvRegStaff = finder.findRequiredViewAsType(source, R.id.tvRegStaff, "field 'tvRegStaff'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");


    target.tvTitle = null;
    target.tvStatus = null;
    target.tvManName = null;
    target.tvFinishTime = null;
    target.tvRegStaff = null;

    // Dropping the holder reference is what makes any later unbind call throw.
    this.target = null;
  }
}
