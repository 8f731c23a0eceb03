/*
 * Binds the detail fragment's six widget fields to views found by id in the given source, and
 * clears them again on `unbind`. `findRequiredViewAsType` fails when a view is missing or has the
 * wrong type. The description uses a `MultiLinesView` and the other five fields use
 * `SingleLineView`.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesView;
import com.velvenor.managebuilding.widget.SingleLineView;

public class LocaleWorkQueryCountSubDetailFragment_ViewBinding<T extends LocaleWorkQueryCountSubDetailFragment> implements Unbinder {
  protected T target;

  public LocaleWorkQueryCountSubDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSlWorkStaffName = finder.findRequiredViewAsType(source, R.id.sl_workStaffName, "field 'mSlWorkStaffName'", SingleLineView.class);
    target.mSlDeviceCode = finder.findRequiredViewAsType(source, R.id.sl_deviceCode, "field 'mSlDeviceCode'", SingleLineView.class);
    target.mSlDeviceNoLocaleWorkQueryCountSub = finder.findRequiredViewAsType(source, R.id.sl_deviceNo, "field 'mSlDeviceNoLocaleWorkQueryCountSub'", SingleLineView.class);
    target.mSlWorkDesc = finder.findRequiredViewAsType(source, R.id.sl_workDesc, "field 'mSlWorkDesc'", MultiLinesView.class);
    target.mSlWorkMuch = finder.findRequiredViewAsType(source, R.id.sl_workMuch, "field 'mSlWorkMuch'", SingleLineView.class);
    target.mSlWorkMunit = finder.findRequiredViewAsType(source, R.id.sl_workMunit, "field 'mSlWorkMunit'", SingleLineView.class);
  }

  /**
   * Nulls every bound field and then the target; a second call finds the target null and throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlWorkStaffName = null;
    target.mSlDeviceCode = null;
    target.mSlDeviceNoLocaleWorkQueryCountSub = null;
    target.mSlWorkDesc = null;
    target.mSlWorkMuch = null;
    target.mSlWorkMunit = null;

    this.target = null;
  }
}
