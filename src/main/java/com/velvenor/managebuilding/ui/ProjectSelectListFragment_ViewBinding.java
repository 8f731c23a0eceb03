/*
 * Fills the three view fields of a ProjectSelectListFragment from a source view and clears them
 * again on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectSelectListFragment_ViewBinding<T extends ProjectSelectListFragment> implements Unbinder {
  protected T target;

  public ProjectSelectListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view must exist under its id and have the given type; otherwise the lookup fails and
    // reports the quoted field name.
    target.mEtSearchProject = finder.findRequiredViewAsType(source, R.id.et_searchI_title, "field 'mEtSearchProject'", EditText.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'mBtnSearch'", TextView.class);
    target.mLlSelectDate = finder.findRequiredViewAsType(source, R.id.ll_selectDate, "field 'mLlSelectDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the end of the first unbind
    // cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearchProject = null;
    target.mBtnSearch = null;
    target.mLlSelectDate = null;

    this.target = null;
  }
}
