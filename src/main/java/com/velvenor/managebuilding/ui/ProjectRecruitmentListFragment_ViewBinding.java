package com.velvenor.managebuilding.ui;

import android.support.design.widget.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

/**
 * Binds the work-type tabs of the list header; the source is the header view that initView inflates.
 */
public class ProjectRecruitmentListFragment_ViewBinding<T extends ProjectRecruitmentListFragment> implements Unbinder {
  protected T target;

  public ProjectRecruitmentListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;

    this.target = null;
  }
}
