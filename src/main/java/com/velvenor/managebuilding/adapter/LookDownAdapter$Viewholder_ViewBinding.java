/*
 * Fills the tvExcelname field of a LookDownAdapter row holder and clears it on unbind. The lookup
 * is required and throws if the id is missing, and a second unbind throws IllegalStateException.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LookDownAdapter$Viewholder_ViewBinding<T extends LookDownAdapter.Viewholder> implements Unbinder {
  protected T target;

  public LookDownAdapter$Viewholder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvExcelname = finder.findRequiredViewAsType(source, R.id.tv_excelname, "field 'tvExcelname'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvExcelname = null;

    this.target = null;
  }
}
