/*
 * Finds the three text views of a device row in the source view and stores them on the holder.
 * unbind clears them again, so the holder no longer refers to the row's views.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class RDeviceListAdapter$ViewHolder_ViewBinding<T extends RDeviceListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required. A missing id, or a view of the wrong type, fails here with a message
   * naming the field.
   */
  public RDeviceListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvNameSearchPerson = finder.findRequiredViewAsType(source, R.id.tvNameSearchPerson, "field 'tvNameSearchPerson'", TextView.class);
    target.tvDepartmentSearchPerson = finder.findRequiredViewAsType(source, R.id.tvDepartmentSearchPerson, "field 'tvDepartmentSearchPerson'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNameSearchPerson = null;
    target.tvDepartmentSearchPerson = null;
    target.tvNumber = null;

    this.target = null;
  }
}
