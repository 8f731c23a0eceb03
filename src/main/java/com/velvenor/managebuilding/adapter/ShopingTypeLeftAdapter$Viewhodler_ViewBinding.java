/*
 * Fills the holder's one text field from the source view when constructed, and clears it on
 * unbind. The holder is kept only between those two calls.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ShopingTypeLeftAdapter$Viewhodler_ViewBinding<T extends ShopingTypeLeftAdapter.Viewhodler> implements Unbinder {
  protected T target;

  public ShopingTypeLeftAdapter$Viewhodler_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvStlType = finder.findRequiredViewAsType(source, 2131755833, "field 'tvStlType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStlType = null;

    this.target = null;
  }
}
