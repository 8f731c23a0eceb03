/*
 * Butter Knife binding that fills the fragment's three search-header fields from the source view
 * and clears them again on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

// Generated code from Butter Knife. Do not modify!
public class ProjectCompareListFragment_ViewBinding<T extends ProjectCompareListFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses findRequiredViewAsType, which fails if the id is missing from the source or
   * the view is of another type.
   */
  public ProjectCompareListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEtSearchProject = finder.findRequiredViewAsType(source, R.id.et_searchProject, "field 'mEtSearchProject'", EditText.class);
    target.mEtSearchDate = finder.findRequiredViewAsType(source, R.id.et_searchDate, "field 'mEtSearchDate'", EditText.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearchProject = null;
    target.mEtSearchDate = null;
    target.mBtnSearch = null;

    this.target = null;
  }
}
