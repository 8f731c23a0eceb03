/*
 * Finds the icon, title and content views of ProjectFeeBudgetSubAdapter.ViewHolder in a source and
 * stores them in the holder. unbind nulls them. A missing or mistyped view fails the constructor,
 * and a repeated unbind throws once target is null.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CustomTextView;

public class ProjectFeeBudgetSubAdapter$ViewHolder_ViewBinding<T extends ProjectFeeBudgetSubAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectFeeBudgetSubAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvIcon = finder.findRequiredViewAsType(source, R.id.tvIcon, "field 'mTvIcon'", CustomTextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvIcon = null;
    target.mTvTitle = null;
    target.mTvContent = null;

    this.target = null;
  }
}
