/*
 * Looks up the four child views of a progress-record row, stores them in the holder's fields, and
 * clears them again on unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProgressRecordAdapter$ViewHolder_ViewBinding<T extends ProgressRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProgressRecordAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the widget has
    // another type; the quoted field name is only used in that error message.
    target.tvRegInfo = finder.findRequiredViewAsType(source, R.id.tvRegInfo, "field 'tvRegInfo'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llGallery = finder.findRequiredViewAsType(source, R.id.llGallery, "field 'llGallery'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulls target, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRegInfo = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.llGallery = null;

    this.target = null;
  }
}
