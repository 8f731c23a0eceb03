/*
 * Binding for ProjectContractSearchListFragment. The constructor finds the name field, year field
 * and search button by id in source and stores them on the target, and unbind nulls them and drops
 * the target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectContractSearchListFragment_ViewBinding<T extends ProjectContractSearchListFragment> implements Unbinder {
  protected T target;

  public ProjectContractSearchListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or has another type, and the quoted name
    // labels that error.
    target.mEtSearchProject = finder.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchProject'", EditText.class);
    target.mEtSearchDate = finder.findRequiredViewAsType(source, R.id.et_search_date, "field 'mEtSearchDate'", EditText.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.mEtSearchProject = null;
    target.mEtSearchDate = null;
    target.mBtnSearch = null;

    this.target = null;
  }
}
