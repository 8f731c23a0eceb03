/*
 * Assigns ChangePasswordDialogFragment's eight view fields by looking up each id in the source
 * view, and clears them again on unbind. The constructor does every lookup at once, so the
 * inflated layout must hold each id with the matching view type. unbind may run only once: it
 * nulls every field and the stored target, so a second call throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

// Generated code from Butter Knife. Do not modify!
public class ChangePasswordDialogFragment_ViewBinding<T extends ChangePasswordDialogFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on that.
   */
  protected T target;

  public ChangePasswordDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id fails here instead of leaving a null field for
    // later code to hit.
    target.mEtOldPassword = finder.findRequiredViewAsType(source, R.id.et_oldPassword, "field 'mEtOldPassword'", TextInputEditText.class);
    target.mTilOldPassword = finder.findRequiredViewAsType(source, R.id.til_oldPassword, "field 'mTilOldPassword'", TextInputLayout.class);
    target.mEtNewPassword = finder.findRequiredViewAsType(source, R.id.et_newPassword, "field 'mEtNewPassword'", TextInputEditText.class);
    target.mTilNewPassword = finder.findRequiredViewAsType(source, R.id.til_newPassword, "field 'mTilNewPassword'", TextInputLayout.class);
    target.mEtCheckNewPassword = finder.findRequiredViewAsType(source, R.id.et_checkNewPassword, "field 'mEtCheckNewPassword'", TextInputEditText.class);
    target.mTilCheckNewPassword = finder.findRequiredViewAsType(source, R.id.til_checkNewPassword, "field 'mTilCheckNewPassword'", TextInputLayout.class);
    target.mEtTestCode = finder.findRequiredViewAsType(source, R.id.et_testCode, "field 'mEtTestCode'", EditText.class);
    target.mTvTestCode = finder.findRequiredViewAsType(source, R.id.tv_testCode, "field 'mTvTestCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtOldPassword = null;
    target.mTilOldPassword = null;
    target.mEtNewPassword = null;
    target.mTilNewPassword = null;
    target.mEtCheckNewPassword = null;
    target.mTilCheckNewPassword = null;
    target.mEtTestCode = null;
    target.mTvTestCode = null;

    this.target = null;
  }
}
