/*
 * Looks up the required WebView with id web_view and assigns it to the fragment's mWv. unbind
 * clears both the field and the target, so a second unbind throws.
 */
package com.velvenor.managebuilding.ui;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LocalePathMultiFragment_ViewBinding<T extends LocalePathMultiFragment> implements Unbinder {
  protected T target;

  public LocalePathMultiFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWv = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWv'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWv = null;

    this.target = null;
  }
}
