/*
 * Finds the splash image view in the source and stores it in the fragment's mIvSplash, failing at
 * once if the view is absent or is not an ImageView. unbind clears the field and throws on a
 * second call.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class SplashFragment_ViewBinding<T extends SplashFragment> implements Unbinder {
  protected T target;

  public SplashFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.mIvSplash = finder.findRequiredViewAsType(source, 2131757808, "field 'mIvSplash'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.mIvSplash = null;
      this.target = null;
      return;
    }
  }
}
