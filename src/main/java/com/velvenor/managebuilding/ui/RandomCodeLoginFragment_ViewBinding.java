/*
 * Connects a RandomCodeLoginFragment to its layout for one binding. The constructor looks up six
 * views by id and stores them in the fragment's fields. unbind sets those fields back to null and
 * drops the target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class RandomCodeLoginFragment_ViewBinding<T extends RandomCodeLoginFragment> implements Unbinder {
  protected T target;

  public RandomCodeLoginFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtPhone'", EditText.class);
    target.mEtTestCode = finder.findRequiredViewAsType(source, R.id.et_input_test_code, "field 'mEtTestCode'", EditText.class);
    target.mTvSendTestCode = finder.findRequiredViewAsType(source, R.id.tv_send_test_code, "field 'mTvSendTestCode'", TextView.class);
    target.mTvAccountLogin = finder.findRequiredViewAsType(source, R.id.tv_account_login, "field 'mTvAccountLogin'", TextView.class);
    // The btn_login view is stored in mBtnResetPassword, the field whose click handler in the
    // fragment calls loginWithRandomCode.
    target.mBtnResetPassword = finder.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnResetPassword'", Button.class);
    target.mTvServiceEvents = finder.findRequiredViewAsType(source, R.id.tv_service_events, "field 'mTvServiceEvents'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhone = null;
    target.mEtTestCode = null;
    target.mTvSendTestCode = null;
    target.mTvAccountLogin = null;
    target.mBtnResetPassword = null;
    target.mTvServiceEvents = null;

    this.target = null;
  }
}
