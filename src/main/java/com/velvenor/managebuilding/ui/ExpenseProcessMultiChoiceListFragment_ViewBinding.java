/*
 * Binds the four search-bar views of ExpenseProcessMultiChoiceListFragment onto its fields through
 * ButterKnife's Finder when constructed, and clears them again in unbind. The target is kept so
 * unbind can null the same fields, and a second unbind throws because target is already null by
 * then.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ExpenseProcessMultiChoiceListFragment_ViewBinding<T extends ExpenseProcessMultiChoiceListFragment> implements Unbinder {
  protected T target;

  public ExpenseProcessMultiChoiceListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of another class fails the bind, and the
    // quoted text names the field involved.
    target.mEtSearchProject = finder.findRequiredViewAsType(source, 2131756244, "field 'mEtSearchProject'", EditText.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, 2131758036, "field 'mBtnSearch'", TextView.class);
    target.mTvSearchDate = finder.findRequiredViewAsType(source, 2131758006, "field 'mTvSearchDate'", TextView.class);
    target.mLlSelectDate = finder.findRequiredViewAsType(source, 2131758052, "field 'mLlSelectDate'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearchProject = null;
    target.mBtnSearch = null;
    target.mTvSearchDate = null;
    target.mLlSelectDate = null;

    this.target = null;
  }
}
