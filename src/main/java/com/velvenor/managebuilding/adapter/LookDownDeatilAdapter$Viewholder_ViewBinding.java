/*
 * Fills the name and delete TextViews of a LookDownDeatilAdapter row holder and clears them on
 * unbind. Both lookups are required and throw if an id is missing or has the wrong type.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LookDownDeatilAdapter$Viewholder_ViewBinding<T extends LookDownDeatilAdapter.Viewholder> implements Unbinder {
  protected T target;

  public LookDownDeatilAdapter$Viewholder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvExcelname = finder.findRequiredViewAsType(source, R.id.tv_excelname, "field 'tvExcelname'", TextView.class);
    target.tvDelete = finder.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The null target shows the holder was already unbound, so a second call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvExcelname = null;
    target.tvDelete = null;

    this.target = null;
  }
}
