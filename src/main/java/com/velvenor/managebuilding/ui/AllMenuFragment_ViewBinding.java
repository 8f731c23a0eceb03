/*
 * Fills and clears AllMenuFragment's view field. The constructor requires lv_guide to exist as a
 * MyGridView and assigns it to lvGuide, and unbind nulls that field and the target.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.MyGridView;

public class AllMenuFragment_ViewBinding<T extends AllMenuFragment> implements Unbinder {
  protected T target;

  public AllMenuFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvGuide = finder.findRequiredViewAsType(source, R.id.lv_guide, "field 'lvGuide'", MyGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvGuide = null;

    this.target = null;
  }
}
