/*
 * Fills LaborerListFragment's five header fields from the inflated header as required views of
 * their declared types, and nulls them on unbind. A missing or mistyped view fails at bind time
 * with the field named in the message, and a second unbind throws because the target is already
 * cleared.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class LaborerListFragment_ViewBinding<T extends LaborerListFragment> implements Unbinder {
  protected T target;

  public LaborerListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.mTvWorkType = finder.findRequiredViewAsType(source, 2131755771, "field 'mTvWorkType'", TextView.class);
    target.mTvRegion = finder.findRequiredViewAsType(source, 2131758047, "field 'mTvRegion'", TextView.class);
    target.mTvUserKindName = finder.findRequiredViewAsType(source, 2131758046, "field 'mTvUserKindName'", TextView.class);
    target.mEtSearchProject = finder.findRequiredViewAsType(source, 2131756244, "field 'mEtSearchProject'", EditText.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, 2131758036, "field 'mBtnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvWorkType = null;
    target.mTvRegion = null;
    target.mTvUserKindName = null;
    target.mEtSearchProject = null;
    target.mBtnSearch = null;

    this.target = null;
  }
}
