/*
 * Fills MoneyApplyDialogFragment's four annotated view fields with views looked up by id in a
 * given source, and nulls them again on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class MoneyApplyDialogFragment_ViewBinding<T extends MoneyApplyDialogFragment> implements Unbinder {
  protected T target;

  public MoneyApplyDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: the label string names the field in the error raised when the view
    // is missing or of another type.
    target.mEtCashAmount = finder.findRequiredViewAsType(source, R.id.et_moneyApply_cashAmount, "field 'mEtCashAmount'", EditText.class);
    target.mLlRoot = finder.findRequiredViewAsType(source, R.id.rootView, "field 'mLlRoot'", LinearLayout.class);
    target.mEtTestCode = finder.findRequiredViewAsType(source, R.id.et_moneyApplyFragment_testCode, "field 'mEtTestCode'", EditText.class);
    target.mTvTestCode = finder.findRequiredViewAsType(source, R.id.tv_moneyApplyFragment_testCode, "field 'mTvTestCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtCashAmount = null;
    target.mLlRoot = null;
    target.mEtTestCode = null;
    target.mTvTestCode = null;

    // Clearing the reference marks the bindings as released and drops the hold on the fragment.
    this.target = null;
  }
}
