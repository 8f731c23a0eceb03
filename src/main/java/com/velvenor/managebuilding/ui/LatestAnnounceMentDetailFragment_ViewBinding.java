/*
 * Assigns the detail fragment's six view fields from the inflated layout and nulls them on unbind.
 * Each lookup is required and checked against the field's class, so a missing id or a mismatched
 * view fails during binding. The target reference is held only until unbind.
 */
package com.velvenor.managebuilding.ui;

import android.support.v7.widget.CardView;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LatestAnnounceMentDetailFragment_ViewBinding<T extends LatestAnnounceMentDetailFragment> implements Unbinder {
  protected T target;

  public LatestAnnounceMentDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.wvDetail = finder.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
    target.tvFile = finder.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cvFile = finder.findRequiredViewAsType(source, R.id.cv_file, "field 'cvFile'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared after the first unbind, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvDetail = null;
    target.tvFile = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.cvFile = null;

    this.target = null;
  }
}
