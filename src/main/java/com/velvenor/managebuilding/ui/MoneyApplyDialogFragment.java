/*
 * Shows a withdrawal-request dialog. The user enters a cash amount and a verification code, and
 * taps a text view to request that code. onCreateDialog inflates and binds the layout, then builds
 * an AlertDialog whose positive button is rewired to submitApply once the dialog is shown.
 * submitApply checks the input against the current user's balance, which initData loads, and then
 * posts the request. On a non-zero server result it sets the activity result to OK, notifies the
 * Callback and dismisses the dialog.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

public class MoneyApplyDialogFragment extends BaseDialogFragment {
    @BindView(R.id.rootView)
    LinearLayout mLlRoot;
    /**
     * Optional listener; submitApply checks it for null and calls it only on a successful server
     * result.
     */
    private Callback callback;

    @BindView(R.id.tv_moneyApplyFragment_testCode)
    TextView mTvTestCode;

    @BindView(R.id.et_moneyApply_cashAmount)
    EditText mEtCashAmount;

    @BindView(R.id.et_moneyApplyFragment_testCode)
    EditText mEtTestCode;
    private CurrentUser currentUser;
    private AlertDialog dialog;

    /**
     * Returns this so it can be chained onto construction before the fragment is shown.
     */
    public MoneyApplyDialogFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        // submitApply reads the remaining balance from this object, so it must be set before the
        // positive button is pressed.
        currentUser = CurrentUser.newInstance(mActivity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Called only for the base class's side effects; the dialog it returns is discarded and
        // replaced below.
        super.onCreateDialog(savedInstanceState);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        @SuppressLint("InflateParams")
        View dialogContent = mActivity.getLayoutInflater().inflate(R.layout.dialog_fragment_money_apply, null);
        // Binding must happen before the listener below, because mTvTestCode is null until the
        // views are bound.
        ButterKnife.bind(this, dialogContent);
        mTvTestCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new VolleyPost(MoneyApplyDialogFragment.this, mActivity).sendAuthCode(new AuthCodeResponse());
                // The countdown runs on the same text view that was tapped, for 59000 ms in 1000
                // ms steps.
                new MyCountDownTimer(59000, 1000, mTvTestCode).start();
            }
        });
        dialog.setTitle(R.string.moneyApply)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Uses the field, not the local variable, because the local named dialog
                        // is the Builder here.
                        MoneyApplyDialogFragment.this.dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.ok, null);

        this.dialog = dialog.setView(dialogContent).create();
        // Set the positive button's listener after showing so a failed check keeps the dialog open
        this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button positiveButton = MoneyApplyDialogFragment.this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitApply();


                    }
                });
            }
        });
        return this.dialog;
    }

    private void submitApply() {
        if(MyStringUtil.isEmptyOrNullText(mEtTestCode.getText().toString())){
            ToastUtil.showToast("请输入验证码!");
            return;
        }
        // The 0 fallback makes an empty or unparsable amount fail the minimum check below.
        double cashAmount = MyStringUtil.parseDoubleOr(mEtCashAmount.getText().toString(), 0);

        if(cashAmount < 2){
            ToastUtil.showToast("最少2元");
            return;
        }
        // An unparsable balance also falls back to 0, which rejects every amount; with a balance
        // of "10.5", an amount of 12 is refused.
        if(cashAmount  > MyStringUtil.parseDoubleOr(currentUser.getRemainMoney(), 0)){
            ToastUtil.showToast("账户余额不足");
            return;
        }

        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyDY/standard/balanceManage/rGetmoneyApply/getMoneyApp.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Sends the raw text as typed, not the parsed double, so the server sees the user's own
        // formatting.
        params.putParam("cashAmount", mEtCashAmount.getText().toString());
        params.putParam("authCode", mEtTestCode.getText().toString());

        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) {
                Base base = new Gson().fromJson(result, Base.class);
                // A result of 0 means failure: the server message is shown and the dialog still
                // closes.
                if(base.getResult() == 0){
                    ToastUtil.showFailureToast(base.getMessage());
                    dialog.dismiss();
                }else {
                    // Lets the hosting activity report success to whoever started it for a result.
                    mActivity.setResult(Activity.RESULT_OK);
                    if(callback != null) {
                        callback.onApplySuccess();
                    }
                    dialog.dismiss();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });


    }
    /**
     * Implemented by the host to react to a completed withdrawal request.
     */
    public interface Callback{
        void onApplySuccess();
    }

}
