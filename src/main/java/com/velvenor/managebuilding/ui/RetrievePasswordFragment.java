/*
 * A password reset form that asks the server for an SMS code and then sends the account, mobile
 * number, code and new password to the password change endpoint. onCreateView finds the form views
 * and initView fills in the account from the params and attaches the two click handlers. A 59
 * second countdown blocks the code link between requests and is cancelled in onDestroy. On a
 * successful reset, the activity finishes with RESULT_OK and an Intent holding the account and new
 * password under the two keys.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.RetrievePasswordParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.Locale;

/**
 * Retrieve password form: account, mobile number, SMS code and the new password twice. On success
 * the account and the new password go back to the login screen, which logs in with them.
 */
public class RetrievePasswordFragment extends BaseFragment {
    /**
     * Keys under which a successful reset hands back the account and the new password.
     */
    public static final String EXTRA_USERNAME = RetrievePasswordFragment.class.getSimpleName() + ".username";
    /**
     * The key is the class's simple name plus a suffix, so it reads
     * "RetrievePasswordFragment.password"; the caller must read it with this same constant.
     */
    public static final String EXTRA_PASSWORD = RetrievePasswordFragment.class.getSimpleName() + ".password";

    private EditText mEtAccount;
    private EditText mEtPhone;
    private EditText mEtTestCode;
    private TextView mTvTestCode;
    private EditText mEtPassword;
    private EditText mEtPasswordConfirm;
    private Button mBtnSubmit;
    /**
     * Created in initView and shared by requestTestCode, which starts it, and onDestroy, which
     * cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_retrieve_password, container, false);
        mEtAccount = (EditText) view.findViewById(R.id.et_account);
        mEtPhone = (EditText) view.findViewById(R.id.et_telphone);
        mEtTestCode = (EditText) view.findViewById(R.id.et_test_code);
        mTvTestCode = (TextView) view.findViewById(R.id.tv_test_code);
        mEtPassword = (EditText) view.findViewById(R.id.et_password);
        mEtPasswordConfirm = (EditText) view.findViewById(R.id.et_password_confirm);
        mBtnSubmit = (Button) view.findViewById(R.id.btn_submit);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.retrieve_password);
        // The login screen passes the account it shows; it may be empty.
        if (mBaseParams instanceof RetrievePasswordParams) {
            // Only a RetrievePasswordParams has an account to show; with any other params the
            // account field stays empty.
            mEtAccount.setText(((RetrievePasswordParams) mBaseParams).getAccout());
        }
        // Counts down 59000 ms in steps of 1000 ms, so the code link stays disabled for about 59
        // seconds after each request.
        countDownTimer = new MyCountDownTimer(59 * 1000, 1000);
        mTvTestCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTestCode();
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void requestTestCode() {
        // The number is trimmed first, so input of only spaces counts as blank and sends no
        // request.
        String phone = MyStringUtil.getTrimmedText(mEtPhone);
        if (MyStringUtil.isBlank(phone)) {
            ToastUtil.showResToast(R.string.please_input_phone);
            return;
        }
        String url = ApiConst.buildUrl("/servlet/ValidPhoneCode");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("phoneNumber", phone);
        // The countdown starts before the request is sent, so the link is blocked even when the
        // request fails and is re-enabled only by onFinish.
        countDownTimer.start();
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                try {
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                    // The server reports success with the string result "1", and its message is
                    // shown to the user.
                    if ("1".equals(successMessage.getResult())) {
                        ToastUtil.showToast(successMessage.getMessage());
                    } else {
                        ToastUtil.showResToast(R.string.get_test_code_fail);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.data_error);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                ToastUtil.showResToast(R.string.get_test_code_fail);
            }
        });
    }

    private void submit() {
        final String account = MyStringUtil.getTrimmedText(mEtAccount);
        final String password = MyStringUtil.getTrimmedText(mEtPassword);
        String passwordConfirm = MyStringUtil.getTrimmedText(mEtPasswordConfirm);
        String phone = MyStringUtil.getTrimmedText(mEtPhone);
        String testCode = MyStringUtil.getTrimmedText(mEtTestCode);
        // Checks run in order and only the first failure is shown: blank fields, then a password
        // under 6 characters (for example "12345"), then a mismatch with the confirmation.
        if (!MyStringUtil.allNotBlank(account, phone, testCode, password, passwordConfirm)) {
            ToastUtil.showResToast(R.string.error_empty_input);
        } else if (password.length() < 6) {
            ToastUtil.showResToast(R.string.password_length_required);
        } else if (!password.equals(passwordConfirm)) {
            ToastUtil.showResToast(R.string.password_not_same);
        } else {
            // The password is set through the same request as the change password dialog, with
            // the SMS code (authCode) in place of the old password.
            String url = ApiConst.buildUrl("/platform/system/sysUser/modifyPassword.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("account", account);
            params.putParam("mobile", phone);
            // The server receives both the new password and its confirmation, which are already
            // known to be equal at this point.
            params.putParam("newPas", password);
            params.putParam("cofPas", passwordConfirm);
            params.putParam("authCode", testCode);
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    SuccessMessage message;
                    try {
                        // A parse failure returns early here, so the result check below runs only
                        // on a parsed message.
                        message = new Gson().fromJson(response, SuccessMessage.class);
                    } catch (Exception e) {
                        LogUtil.logThrowable("error", e);
                        ToastUtil.showResToast(R.string.data_error);
                        return;
                    }
                    // Gson returns null for an empty response, and then neither branch runs, so no
                    // message is shown.
                    if (message != null && "1".equals(message.getResult())) {
                        ToastUtil.showResToast(R.string.modifyPsd_success);
                        Intent data = new Intent();
                        data.putExtra(EXTRA_USERNAME, account);
                        data.putExtra(EXTRA_PASSWORD, password);
                        // The result must be set before finish so the calling screen receives the
                        // account and new password.
                        mActivity.setResult(Activity.RESULT_OK, data);
                        mActivity.finish();
                    } else if (message != null) {
                        ToastUtil.showToast(message.getMessage());
                    }
                }

                @Override
                public void onVolleyError(VolleyError volleyError) {
                    ToastUtil.showResToast(R.string.service_error);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from writing to the code link after the fragment is
        // destroyed; the null check covers a fragment destroyed before initView ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * An inner class rather than a static one, so the timer can write to this fragment's code
     * link.
     */
    private class MyCountDownTimer extends CountDownTimer {
        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The seconds left are floored by integer division, for example 58400 ms shows 58; a
            // fixed locale keeps the number format the same on every device.
            mTvTestCode.setText(String.format(Locale.CHINA, "%d秒后重发", millisUntilFinished / 1000));
            // Disabling the link on every tick keeps it from starting a second request while
            // counting.
            mTvTestCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the link shows its original text again and accepts taps.
            mTvTestCode.setText(R.string.get_test_code);
            mTvTestCode.setEnabled(true);
        }
    }
}
