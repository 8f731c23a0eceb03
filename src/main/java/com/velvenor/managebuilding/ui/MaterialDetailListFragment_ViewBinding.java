/*
 * Binds the fragment's mTvProject to the required view with id tvProject in the given source.
 * Unbind nulls that field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class MaterialDetailListFragment_ViewBinding<T extends MaterialDetailListFragment> implements Unbinder {
  protected T target;

  public MaterialDetailListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvProject = finder.findRequiredViewAsType(source, R.id.tvProject, "field 'mTvProject'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTvProject = null;

    this.target = null;
  }
}
