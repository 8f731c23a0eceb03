/*
 * Assigns ChartFragment's year row, progress bar and WebView from the source view and clears them
 * on unbind. Every lookup is required, and unbind may run only once before a further call throws
 * IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

// Generated code from Butter Knife. Do not modify!
public class ChartFragment_ViewBinding<T extends ChartFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a repeated call.
   */
  protected T target;

  public ChartFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSlvYear = finder.findRequiredViewAsType(source, R.id.slv_chart_year, "field 'mSlvYear'", SingleLineViewNew.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mWv = finder.findRequiredViewAsType(source, R.id.webView, "field 'mWv'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvYear = null;
    target.mProgressBar = null;
    target.mWv = null;

    this.target = null;
  }
}
