/*
 * Fills the project, date and search fields of a ProjectSignCollectDateNewListFragment from a
 * source view and clears them on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectSignCollectDateNewListFragment_ViewBinding<T extends ProjectSignCollectDateNewListFragment> implements Unbinder {
  protected T target;

  public ProjectSignCollectDateNewListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view must be present under its id with the given type; otherwise the lookup fails and
    // names the quoted field.
    target.mEtSearchProject = finder.findRequiredViewAsType(source, R.id.et_searchI_title, "field 'mEtSearchProject'", EditText.class);
    target.mEtSearchDate = finder.findRequiredViewAsType(source, R.id.et_searchI_date, "field 'mEtSearchDate'", EditText.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'mBtnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once bindings are cleared, target is null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearchProject = null;
    target.mEtSearchDate = null;
    target.mBtnSearch = null;

    this.target = null;
  }
}
