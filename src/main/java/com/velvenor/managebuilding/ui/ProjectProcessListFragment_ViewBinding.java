/*
 * Looks up the required tv_searchProject text view in the given source and assigns it to the
 * fragment's mTvSearchProject field; unbind clears that field and drops the target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectProcessListFragment_ViewBinding<T extends ProjectProcessListFragment> implements Unbinder {
  protected T target;

  public ProjectProcessListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvSearchProject = finder.findRequiredViewAsType(source, R.id.tv_searchProject, "field 'mTvSearchProject'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSearchProject = null;

    this.target = null;
  }
}
