/*
 * Finds the required tv_search_project view in the source and assigns it to the fragment's
 * mTvSearchProject. unbind() nulls that field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

// Generated code from Butter Knife. Do not modify!
public class ProjectProcessPublishListFragment_ViewBinding<T extends ProjectProcessPublishListFragment> implements Unbinder {
  protected T target;

  public ProjectProcessPublishListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvSearchProject = finder.findRequiredViewAsType(source, R.id.tv_search_project, "field 'mTvSearchProject'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSearchProject = null;

    this.target = null;
  }
}
