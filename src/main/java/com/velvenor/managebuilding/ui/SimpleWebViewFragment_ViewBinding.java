/*
 * Sets the fragment's WebView field from the view with id wv and clears it on unbind. Unbinding
 * twice throws, since the target reference is dropped after the first call.
 */
package com.velvenor.managebuilding.ui;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class SimpleWebViewFragment_ViewBinding<T extends SimpleWebViewFragment> implements Unbinder {
  protected T target;

  public SimpleWebViewFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWv = finder.findRequiredViewAsType(source, R.id.wv, "field 'mWv'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWv = null;

    this.target = null;
  }
}
