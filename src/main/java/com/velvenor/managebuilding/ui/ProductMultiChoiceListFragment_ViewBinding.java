/*
 * Fills the fragment's four annotated view fields from the inflated source and clears them again
 * on unbind. Each lookup is required and cast to its declared type, so a missing id or wrong view
 * class fails when binding. unbind may be called only once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProductMultiChoiceListFragment_ViewBinding<T extends ProductMultiChoiceListFragment> implements Unbinder {
  protected T target;

  public ProductMultiChoiceListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each string names the field in the error message raised when the view is not found.
    target.mEtSearchProject = finder.findRequiredViewAsType(source, R.id.et_search_project, "field 'mEtSearchProject'", EditText.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
    target.mTvSearchDate = finder.findRequiredViewAsType(source, R.id.tv_search_date, "field 'mTvSearchDate'", TextView.class);
    target.mLlSelectDate = finder.findRequiredViewAsType(source, R.id.ll_select_date, "field 'mLlSelectDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearchProject = null;
    target.mBtnSearch = null;
    target.mTvSearchDate = null;
    target.mLlSelectDate = null;

    this.target = null;
  }
}
