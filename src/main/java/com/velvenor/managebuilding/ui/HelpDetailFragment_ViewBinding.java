/*
 * Assigns the required WebView with id wv_content to the fragment's mWvContent, and on unbind
 * clears that field and its own target reference.
 */
package com.velvenor.managebuilding.ui;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class HelpDetailFragment_ViewBinding<T extends HelpDetailFragment> implements Unbinder {
  protected T target;

  public HelpDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWvContent = finder.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null after the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWvContent = null;

    this.target = null;
  }
}
