/*
 * Shows a change-password dialog with old, new and repeated password fields plus a verification
 * code, and posts them to the server. onCreateDialog inflates the layout and binds the views. It
 * then attaches a MyTextWatcher to each password field for inline errors and wires the code link
 * to request a code and start a countdown. The positive button is rewired after the dialog shows,
 * so submit can validate without closing it. submit sends the form through the host activity's
 * volleyPost, and any server reply closes the dialog; the Callback is told only on a non-zero
 * result.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.AuthCodeResponse;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.MyCountDownTimer;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

public class ChangePasswordDialogFragment extends BaseDialogFragment {
    @BindView(R.id.et_oldPassword)
    TextInputEditText mEtOldPassword;
    @BindView(R.id.til_oldPassword)
    TextInputLayout mTilOldPassword;
    @BindView(R.id.et_newPassword)
    TextInputEditText mEtNewPassword;
    @BindView(R.id.til_newPassword)
    TextInputLayout mTilNewPassword;
    @BindView(R.id.et_checkNewPassword)
    TextInputEditText mEtCheckNewPassword;
    @BindView(R.id.til_checkNewPassword)
    TextInputLayout mTilCheckNewPassword;
    @BindView(R.id.et_testCode)
    EditText mEtTestCode;

    @BindView(R.id.tv_testCode)
    TextView mTvTestCode;
    /**
     * Kept so the button handlers and the response handler can dismiss the dialog built in
     * onCreateDialog or reach its buttons.
     */
    private AlertDialog alertDialog;

    /**
     * Filled in initData and read in submit for the account name sent with the request.
     */
    private CurrentUser currentUser;
    /**
     * Optional, and stays null unless setCallback is called; submit checks for null before using
     * it.
     */
    private Callback callback;
    /**
     * These three tags tell each MyTextWatcher which field it checks, and onTextChanged compares
     * them with equals.
     */
    private final String oldTag = "OLD";
    private final String newTag = "NEW";
    private final String checkTag = "CHECK";


    @Override
    public void initData() {
        super.initData();
        currentUser = CurrentUser.newInstance(mActivity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_change_password, null);
        ButterKnife.bind(this, view);


        mTilOldPassword.setHint("验证原密码");
        mEtOldPassword.addTextChangedListener(new MyTextWatcher(oldTag));
        mTilNewPassword.setHint("输入新密码");
        mEtNewPassword.addTextChangedListener(new MyTextWatcher(newTag));
        mTilCheckNewPassword.setHint("验证新密码");
        mEtCheckNewPassword.addTextChangedListener(new MyTextWatcher(checkTag));
        mTvTestCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap requests a verification code and starts a 59-second countdown with
                // one-second ticks, handed the code link view.
                new VolleyPost(ChangePasswordDialogFragment.this, mActivity).sendAuthCode(new AuthCodeResponse());
                new MyCountDownTimer(59000, 1000, mTvTestCode).start();
            }
        });

        // The positive button gets a null listener so that it is still created, which getButton in
        // onShow needs; the real handler is attached there.
        builder.setTitle(R.string.action_change_password)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.ok, null);

        alertDialog = builder.setView(view).create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // Own click listener so the dialog stays open when validation fails
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submit();
                            }
                        });
            }
        });
        return alertDialog;
    }

    /**
     * Returns this so the call can be chained after creating the fragment.
     */
    public ChangePasswordDialogFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    private void submit() {
        String oldPassword = mEtOldPassword.getText().toString();
        String newPassword = mEtNewPassword.getText().toString();
        String checkPassword = mEtCheckNewPassword.getText().toString();
        String testCode = mEtTestCode.getText().toString();
        // Checks run in order and stop at the first failure, leaving the dialog open: any empty
        // password field, then an empty code, then a mismatch. For example, new "abc123" with
        // repeat "abc124" gives the mismatch toast. Lengths are not checked here and show only as
        // field errors from MyTextWatcher.
        if (MyStringUtil.isEmptyOrNullText(oldPassword) || MyStringUtil.isEmptyOrNullText(newPassword) ||
                MyStringUtil.isEmptyOrNullText(checkPassword)) {
            ToastUtil.showResToast(R.string.tip_inputIncomplete);
        } else if (MyStringUtil.isEmptyOrNullText(testCode)) {
            ToastUtil.showToast("请输入验证码!");
        } else if (!newPassword.equals(checkPassword)) {
            ToastUtil.showToast("两次输入的密码不一致!");
        } else {
            String url = ApiConst.buildUrl("/platform/system/sysUser/modifyPassword.ht");
            HashMap<String, String> map = new HashMap<>();
            map.put("account", currentUser.getName());
            map.put("oldPas", oldPassword);
            map.put("newPas", newPassword);
            // The repeated password is sent as well, although it already equals newPas at this
            // point.
            map.put("cofPas", checkPassword);
            map.put("authCode", testCode);
            MyUtils.showProgressDefault(getActivity());
            mActivity.volleyPost(url, map, new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    Base base = new Gson().fromJson(response, Base.class);
                    // A result of 0 shows the server's message; any other result marks the
                    // activity RESULT_OK and calls the callback if one is set. The dialog is
                    // dismissed in both branches.
                    if (base.getResult() == 0) {
                        ToastUtil.showToast(base.getMessage());
                        alertDialog.dismiss();
                    } else {
                        mActivity.setResult(Activity.RESULT_OK);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        alertDialog.dismiss();
                    }


                }

                @Override
                public void onVolleyError(VolleyError error) {

                }
            });

        }
    }

    public interface Callback {
        void onSuccess();
    }

    /**
     * Checks one password field as the user types and sets an error message on it; the tag given
     * at construction picks which field.
     */
    private class MyTextWatcher implements TextWatcher {
        private String type;

        MyTextWatcher(String type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (oldTag.equals(type)) {
                if ((s.length() == 0) || (TextUtils.isEmpty(s))) {
                    mEtOldPassword.setError("该输入项为必输项");
                }
            } else if (newTag.equals(type)) {
                // For an empty new password both checks match, so the required-field error set
                // second replaces the length error. With 11 characters only the 6-to-10 length
                // error is set, and with 6 nothing is set.
                if (s.length() < 6 || s.length() > 10) {
                    mEtNewPassword.setError("输入内容长度必须介于6和10之间");
                }
                if ((s.length() == 0) || (TextUtils.isEmpty(s))) {
                    mEtNewPassword.setError("该输入项为必输项");
                }
            } else if (checkTag.equals(type)) {
                // Applies the same rules as the new-password field to the repeated entry.
                if (s.length() < 6 || s.length() > 10) {
                    mEtCheckNewPassword.setError("输入内容长度必须介于6和10之间");
                }
                if ((s.length() == 0) || (TextUtils.isEmpty(s))) {
                    mEtCheckNewPassword.setError("该输入项为必输项");
                }

            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
