/*
 * Looks up the single SingleLineViewNew of NewProductDetailAdaper.ViewHolder by id in source and
 * stores it in slvItem, failing if the view is missing or of another type. unbind nulls that field
 * and throws if it is called a second time.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class NewProductDetailAdaper$ViewHolder_ViewBinding<T extends NewProductDetailAdaper.ViewHolder> implements Unbinder {
  protected T target;

  public NewProductDetailAdaper$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.slvItem = finder.findRequiredViewAsType(source, 2131755708, "field 'slvItem'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slvItem = null;

    this.target = null;
  }
}
