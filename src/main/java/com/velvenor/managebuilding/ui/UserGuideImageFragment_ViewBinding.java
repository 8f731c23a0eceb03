/*
 * Fills the fragment's reveal view field from its layout when constructed and clears it again in
 * unbind. findRequiredViewAsType fails if that view is missing or of another type.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.RevealBackgroundView;

public class UserGuideImageFragment_ViewBinding<T extends UserGuideImageFragment> implements Unbinder {
  protected T target;

  public UserGuideImageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.vRevealBackground = finder.findRequiredViewAsType(source, R.id.vRevealBa1ckground, "field 'vRevealBackground'", RevealBackgroundView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vRevealBackground = null;

    this.target = null;
  }
}
