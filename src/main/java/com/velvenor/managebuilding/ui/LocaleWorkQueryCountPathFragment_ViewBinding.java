/*
 * Assigns the fragment's WebView field from the view with id wv when constructed, and sets it back
 * to null on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LocaleWorkQueryCountPathFragment_ViewBinding<T extends LocaleWorkQueryCountPathFragment> implements Unbinder {
  protected T target;

  public LocaleWorkQueryCountPathFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no wv view or if that view is not a WebView.
    target.mWv = finder.findRequiredViewAsType(source, R.id.wv, "field 'mWv'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWv = null;

    this.target = null;
  }
}
