/*
 * Connects the four view fields of a SplashBanneFragment to views found in a source object and
 * clears them again on unbind. The constructor does all the lookups. unbind may be called only
 * once, because it nulls target and a second call throws.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.youth.banner.Banner;

public class SplashBanneFragment_ViewBinding<T extends SplashBanneFragment> implements Unbinder {
  protected T target;

  public SplashBanneFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    // Each lookup is required. findRequiredViewAsType fails at once if the view is absent or is
    // not of the given class, so a layout change breaks construction here.
    target.banner = finder.findRequiredViewAsType(source, 2131757809, "field 'banner'", Banner.class);
    target.mTvLogin = finder.findRequiredViewAsType(source, 2131757811, "field 'mTvLogin'", TextView.class);
    target.mLlLogin = finder.findRequiredViewAsType(source, 2131757810, "field 'mLlLogin'", LinearLayout.class);
    target.mTvRegister = finder.findRequiredViewAsType(source, 2131756207, "field 'mTvRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.banner = null;
      target.mTvLogin = null;
      target.mLlLogin = null;
      target.mTvRegister = null;
      this.target = null;
      return;
    }
  }
}
