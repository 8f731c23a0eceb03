/*
 * Registration screen where the user enters account, password, phone and SMS code, with an
 * optional invite code. Tapping the code link posts the phone number to request a code and starts
 * a 59-second resend countdown. Meanwhile an observer on the SMS content provider can push a code
 * into the code field through MessageHandler. The register button posts all fields once the
 * agreement box is checked and the input passes the checks. On success the trimmed username and
 * password go back to the caller with RESULT_OK and the activity finishes; otherwise the server's
 * message appears in a dialog.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.SimpleConfirmDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SimpleDialogParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SMSContentObserver;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.Locale;

import org.json.JSONException;

public class RegisterFragment extends BaseFragment {
    /**
     * Result keys for the registered credentials; with getSimpleName they read
     * "RegisterFragment.username" and "RegisterFragment.password".
     */
    public static final String EXTRA_USERNAME = RegisterFragment.class.getSimpleName() + ".username";
    public static final String EXTRA_PASSWORD = RegisterFragment.class.getSimpleName() + ".password";

    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_telphone)
    EditText mEtPhone;
    @BindView(R.id.et_test_code)
    EditText mEtTestCode;
    @BindView(R.id.et_invite_code)
    EditText mEtInviteCode;
    @BindView(R.id.tv_test_code)
    TextView mTvTestCode;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.tv_service_events)
    TextView mTvServiceEvents;
    @BindView(R.id.cb_agree_user_service)
    CheckBox mCbAgreeUserLicense;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    /**
     * Created in initData and started on each code request; it keeps the code link disabled while
     * counting.
     */
    CountDownTimer countDownTimer;
    /**
     * Created afresh by each showProgressDialog call and dismissed by RegisterResponse on success
     * or error.
     */
    ProgressDialog progressDialog;

    @Override
    public void initData() {
        super.initData();
        // Runs 59 seconds in total with one tick per second; onTick shows the remaining whole
        // seconds.
        countDownTimer = new MyCountDownTimer(59 * 1000, 1000);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.register_user);
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        String eulaText = mTvServiceEvents.getText().toString().trim();

        SpannableStringBuilder builder = new SpannableStringBuilder()
                .append(eulaText);
        // Span offsets are fixed character positions, and each end is exclusive. Offsets 0 to 7
        // take one color and 7 to the end take the other, while three clickable ranges sit at
        // 7–15, 16–27 and 28–34. Changing the layout text means moving these offsets, and text
        // shorter than 34 characters makes setSpan throw.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.register_agreed)), 0, 7, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_red)), 7, eulaText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each link opens ServiceEventsDetailActivity with its own code and a URL from
                // string resources, using request code 0.
                BaseVolleyActivity.newInstance(mActivity, ServiceEventsDetailActivity.class, ServiceEventsDetailFragment
                        .createParams("ZCXZ", getString(R.string.eula_url)), 0);
            }
        }, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BaseVolleyActivity.newInstance(mActivity, ServiceEventsDetailActivity.class, ServiceEventsDetailFragment
                        .createParams("ZCSYXY", getString(R.string.user_service_url)), 0);
            }
        }, 16, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BaseVolleyActivity.newInstance(mActivity, ServiceEventsDetailActivity.class, ServiceEventsDetailFragment
                        .createParams("ZCYSZC", getString(R.string.privacy_policy_url)), 0);
            }
        }, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        mTvServiceEvents.setMovementMethod(LinkMovementMethod.getInstance());
        mTvServiceEvents.setText(builder);
        mTvTestCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTestCode();
            }
        });
        // The handler must exist before the observer, which is constructed with it.
        messageHandler = new MessageHandler();
        smsObserver = new SMSContentObserver(mActivity, messageHandler);
        mActivity.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true,
                smsObserver);
        mBtnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRegistration();
            }
        });
    }

    private void requestTestCode() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastUtil.showToast("请输入手机号");
        } else {
            String url = ApiConst.buildUrl("/servlet/ValidPhoneCode");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("phoneNumber", mEtPhone.getText().toString().trim());
            // The isDyhr flag is always sent as the string "true".
            params.putParam("isDyhr", String.valueOf(true));
            // The countdown starts when the request is sent, not when it succeeds, so the link
            // stays disabled for the full period even after a failure.
            countDownTimer.start();
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    try {
                        // Any exception here, including a null parse result or a missing result
                        // field, is caught below and reported as a data error.
                        SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                        if (successMessage.getResult().equals("1")) {
                            String message = successMessage.getMessage();
                            // Encodes the message as ISO-8859-1 bytes and decodes those bytes as
                            // UTF-8, which recovers UTF-8 text that had been read as single-byte
                            // characters.
                            ToastUtil.showToast(new String(message.getBytes("iso-8859-1"), "UTF-8"));
                        } else {
                            ToastUtil.showToast("获取验证码失败");
                        }
                    } catch (Exception e) {
                        LogUtil.logThrowable("error", e);
                        ToastUtil.showResToast(R.string.data_error);
                    }
                }

                @Override
                public void onVolleyError(VolleyError volleyError) {
                    MyUtils.dismissProgress();
                    ToastUtil.showToast("获取验证码失败");
                }
            });
        }
    }

    /**
     * Returns false for null without a message. Otherwise it requires at least six characters: a
     * five-character password shows password_length_required and returns false, while six
     * characters pass.
     */
    private boolean isPasswordValid(String password) {
        boolean result = false;
        if (password != null) {
            if (password.length() < 6) {
                ToastUtil.showToast(getString(R.string.password_length_required));
            } else {
                result = true;
            }
        }
        return result;
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.registing));
        // The dialog is cancelable, so the user can dismiss it while the request is still running;
        // RegisterResponse still calls dismiss when the reply arrives.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class; the fields are null
        // until this runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // The null check and the reset below keep the observer from being unregistered twice.
        if (smsObserver != null) {
            mActivity.getContentResolver().unregisterContentObserver(smsObserver);
            smsObserver = null;
        }
        super.onDestroyView();
    }

    private void submitRegistration() {
        String userName = mEtUsername.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String testCode = mEtTestCode.getText().toString().trim();
        // The agreement box is checked first; if it is unchecked only a prompt is shown, even when
        // all fields are filled.
        if (!mCbAgreeUserLicense.isChecked()) {
            ToastUtil.showResToast(R.string.please_agree_eula_and_privacy);
        } else if (MyStringUtil.allNotBlank(userName, password, phone, testCode) && isPasswordValid(password)) {
            // Reached only when allNotBlank accepts the four trimmed fields and isPasswordValid
            // passes.
            showProgressDialog();
            String url = "/platform/mobile/mobileUserInfo/registerMemUser.ht";
            url = ApiConst.buildUrl(url);
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("account", userName);
            params.putParam("password", password);
            params.putParam("mobile", phone);
            params.putParam("randomCode", testCode);
            params.putParam("inviteCode", mEtInviteCode.getText().toString().trim());
            mActivity.volleyPost(url, params.getParams(), new RegisterResponse());
        }
    }

    /**
     * Created with no Looper argument in initView, so it handles messages on that thread's looper
     * and can update the code field.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler;
    SMSContentObserver smsObserver;

    @SuppressLint("HandlerLeak")
    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.logWarn("msg=" + msg.obj);
            // Only a what of 1 with a non-null obj fills the code field; other messages are just
            // logged.
            if (msg.what == 1) {
                if (msg.obj != null)
                    mEtTestCode.setText(msg.obj.toString());
            }
        }
    }

    private class MyCountDownTimer extends CountDownTimer {
        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 58400 ms left shows 58; the link stays disabled while
            // ticking.
            mTvTestCode.setText(String.format(Locale.CHINA, "%d秒后重发", millisUntilFinished / 1000));
            mTvTestCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mTvTestCode.setText("获取验证码");
            mTvTestCode.setEnabled(true);
        }
    }

    private class RegisterResponse extends VolleyResponse {
        @Override
        public void onVolleyResponse(String response) throws JSONException {
            progressDialog.dismiss();
            Base registerResult = new Gson().fromJson(response, Base.class);
            // Base's result is an int here, unlike the string result of SuccessMessage in
            // requestTestCode; only 1 counts as success.
            if (registerResult.getResult() == 1) {
                Intent data = new Intent();
                data.putExtra(EXTRA_USERNAME, mEtUsername.getText().toString().trim());
                data.putExtra(EXTRA_PASSWORD, mEtPassword.getText().toString().trim());
                // The trimmed username and password are read again from the fields and returned
                // under EXTRA_USERNAME and EXTRA_PASSWORD.
                mActivity.setResult(Activity.RESULT_OK, data);
                mActivity.finish();
            } else {
                // Any other result shows the server's message in a confirm dialog with request
                // code 0 and keeps the form open.
                SimpleDialogParams params = new SimpleDialogParams();
                params.setMessage(registerResult.getMessage());
                params.setFinishActivityOnDismiss(registerResult.getResult() == 1);
                showDialog(SimpleConfirmDialogFragment.newInstance(params), 0);
            }
        }

        @Override
        public void onVolleyError(VolleyError volleyError) {
            progressDialog.dismiss();
            // Network errors show register_fail and keep the form open.
            ToastUtil.showToast(getString(R.string.register_fail));
        }
    }
}
