/*
 * Fills the three header view fields of an ExpenseApplyListFragment by id from the given source,
 * and clears them again on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ExpenseApplyListFragment_ViewBinding<T extends ExpenseApplyListFragment> implements Unbinder {
  protected T target;

  public ExpenseApplyListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the source, so the header layout
    // must hold all three views.
    target.mEtSearchProject = finder.findRequiredViewAsType(source, 2131756244, "field 'mEtSearchProject'", EditText.class);
    target.mEtSearchDate = finder.findRequiredViewAsType(source, 2131758053, "field 'mEtSearchDate'", EditText.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, 2131758036, "field 'mBtnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearchProject = null;
    target.mEtSearchDate = null;
    target.mBtnSearch = null;

    this.target = null;
  }
}
