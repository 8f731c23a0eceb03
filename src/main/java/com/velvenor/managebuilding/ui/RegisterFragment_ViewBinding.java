/*
 * Binds RegisterFragment's ten view fields. The constructor looks up each one by id in source,
 * checks it against its expected type, and writes it into the target; unbind clears them all.
 * Binding must happen before the fields are read, and unbind may run only once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
	/**
	 * Held until unbind, which sets it to null to mark the bindings cleared.
	 */
	protected T target;
	public RegisterFragment_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;
		// findRequiredViewAsType fails when the id is absent or the view has another type, and the
		// quoted field name appears in that error message.
		target.mEtUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
		target.mEtPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
		target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_telphone, "field 'mEtPhone'", EditText.class);
		target.mEtTestCode = finder.findRequiredViewAsType(source, R.id.et_test_code, "field 'mEtTestCode'", EditText.class);
		target.mEtInviteCode = finder.findRequiredViewAsType(source, R.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
		target.mTvTestCode = finder.findRequiredViewAsType(source, R.id.tv_test_code, "field 'mTvTestCode'", TextView.class);
		target.mBtnRegister = finder.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
		target.mTvServiceEvents = finder.findRequiredViewAsType(source, R.id.tv_service_events, "field 'mTvServiceEvents'", TextView.class);
		target.mCbAgreeUserLicense = finder.findRequiredViewAsType(source, R.id.cb_agree_user_service, "field 'mCbAgreeUserLicense'", CheckBox.class);
		target.mIvFinish = finder.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target null and throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mEtUsername = null;
		target.mEtPassword = null;
		target.mEtPhone = null;
		target.mEtTestCode = null;
		target.mEtInviteCode = null;
		target.mTvTestCode = null;
		target.mBtnRegister = null;
		target.mTvServiceEvents = null;
		target.mCbAgreeUserLicense = null;
		target.mIvFinish = null;
		this.target = null;
	}
}
