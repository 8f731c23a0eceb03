/*
 * Implements login by phone number and one-time code. initView styles and links the agreement
 * text, and wires the send-code, account-login and login controls. It also registers an SMS
 * content observer whose handler copies a received code into the code field. Sending a code posts
 * the phone number and starts a countdown on the send control. Logging in posts the phone and
 * code, and on success updates the stored user and moves to GuideMenuActivity. The observer
 * registered in initView is unregistered in onDestroyView, so the two must stay paired.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.AuthCodeResponse;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.Login;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyCountDownTimer;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.SMSContentObserver;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

public class RandomCodeLoginFragment extends BaseFragment {

  @BindView(R.id.et_input_phone)
  EditText mEtPhone;
  @BindView(R.id.et_input_test_code)
  EditText mEtTestCode;
  @BindView(R.id.tv_send_test_code)
  TextView mTvSendTestCode;
  @BindView(R.id.tv_account_login)
  TextView mTvAccountLogin;
  @BindView(R.id.btn_login)
  Button mBtnResetPassword;
  @BindView(R.id.tv_service_events)
  TextView mTvServiceEvents;

  /**
   * Set only while the observer is registered; onDestroyView uses null to tell whether there is
   * anything to unregister.
   */
  private SMSContentObserver mSmsObserver;

  @Override
  public void initData() {
    super.initData();
  }

  @Override
  protected int initLayoutId() {
    return R.layout.activity_random_code_login;
  }

  @Override
  @SuppressLint("HandlerLeak")
  public void initView(View view, Bundle savedInstanceState) {
    setTitleCustom(R.string.label_random_code_login);
    // The span offsets below are fixed, so the trimmed text must be at least 36 characters long or
    // setSpan throws. The first nine characters get the guide-button colour and the rest get the
    // normal text colour.
    String serviceText = mTvServiceEvents.getText().toString().trim();
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder().append(serviceText);
    //两个数字为改变文字的起止位置,最后一个参数为改变文字显示的模式。
    spannableStringBuilder.setSpan(
        new ForegroundColorSpan(getResources().getColor(R.color.colorGuideButtonBack)), 0, 9,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    spannableStringBuilder.setSpan(
        new ForegroundColorSpan(getResources().getColor(R.color.colorText)), 9, serviceText.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    //Clickable
    spannableStringBuilder.setSpan(new ClickableSpan() {
      // Each clickable range opens ServiceEventsDetailActivity with a document code and a title.
      // The ranges 9–17, 18–29 and 30–36 leave the single characters between them unclickable.
      @Override
      public void onClick(View widget) {
        BaseVolleyActivity.newInstance(mActivity, ServiceEventsDetailActivity.class,
            ServiceEventsDetailFragment.createParams("ZCXZ", getString(R.string.title_user_function_service_agreement)), 0);
      }
    }, 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    spannableStringBuilder.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        BaseVolleyActivity.newInstance(mActivity,
            ServiceEventsDetailActivity.class,
            ServiceEventsDetailFragment.createParams("ZCSYXY", getString(R.string.label_app_functional_licenses)), 0);
      }
    }, 18, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    spannableStringBuilder.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        BaseVolleyActivity.newInstance(mActivity,
            ServiceEventsDetailActivity.class,
            ServiceEventsDetailFragment.createParams("ZCYSZC", getString(R.string.label_app_privacy_statement)), 0);
      }
    }, 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so the
    // links would not react.
    mTvServiceEvents.setMovementMethod(LinkMovementMethod.getInstance());
    mTvServiceEvents.setText(spannableStringBuilder);

    mTvAccountLogin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Finishing the host activity leaves this screen; nothing new is started here.
        mActivity.finish();
      }
    });
    mTvSendTestCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String mobile = mEtPhone.getText().toString().trim();
        // An empty number only shows a toast; neither the request nor the countdown starts.
        if (MyStringUtil.isEmptyOrNullText(mobile)) {
          ToastUtil.showResToast(R.string.tip_phone_no_empty);
        } else {
          new VolleyPost(RandomCodeLoginFragment.this, mActivity).sendAuthCode(mobile, new AuthCodeResponse());
          // The countdown starts right after sendAuthCode returns, without waiting for its result.
          // It runs 59 seconds in one-second ticks on mTvSendTestCode.
          MyCountDownTimer myCountDownTimer = new MyCountDownTimer(59000L, 1000L, mTvSendTestCode);
          myCountDownTimer.start();
        }
      }
    });
    mActivity.getContentResolver().registerContentObserver(Uri.parse("content://sms/"),
        true, mSmsObserver = new SMSContentObserver(mActivity, new Handler() {
          @Override
          public void handleMessage(Message msg) {
            LogUtil.logWarn("msg=" + msg.obj);
            if (msg.what == 1) {
              if (msg.obj != null) {
                mEtTestCode.setText(msg.obj.toString());
              }
            }
          }
        }));
    mBtnResetPassword.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loginWithRandomCode();
      }
    });
  }

  /**
   * Both fields are trimmed and must be non-empty; otherwise a toast is shown and no request is
   * sent.
   */
  private void loginWithRandomCode() {
    String mobile = mEtPhone.getText().toString().trim();
    String randomCode = mEtTestCode.getText().toString().trim();
    if (MyStringUtil.isEmptyOrNullText(mobile) || MyStringUtil.isEmptyOrNullText(randomCode)) {
      ToastUtil.showResToast(R.string.tip_error_input_null);
    } else {
      String url = ApiConst.buildUrl("/mobileLogin.ht");
      HashMap<String, String> params = new HashMap<>();
      params.put("mobile", mobile);
      params.put("randomCode", randomCode);
      MyUtils.showProgressResId(mActivity, R.string.logining);
      // The reply is parsed as a Login. On success the current user is updated with the returned
      // account fields, keeping the password mCurrentUser already holds; the shop id and status
      // are saved and the guide menu opens. On failure the server's message is shown as a toast.
      mActivity.volleyPost(url, params, new VolleyResponse() {
        @Override
        public void onVolleyResponse(String response) {
          Login login = new Gson().fromJson(response, Login.class);
          if (login.isSuccess()) {
            ToastUtil.showResToast(R.string.tip_login_success);
            mCurrentUser.update(login.getAccount(), mCurrentUser.getPassword(), login.getUserName(),
                login.getUserId() + "", login.getMemberCode(), login.getJobNo(), login.getPicture(),
                login.getPhoneIdentifyNumber(),
                login.getDeptCode(), login.getPushClientId(), login.getDeptName(), login.getKeypositionName(),
                login.getEmail(), login.getMemberName(), login.getManageOrgName(), login.getManageOrgCode(),
                login.getMobile(), login.getInvitationCode(),true, login.getIdcardDataStatus());
            CurrentUser.newInstance(mActivity).setShopId(login.getShopId());
            CurrentUser.newInstance(mActivity).setShopStatus(login.getShopStatus());
            goToGuideMenu();
          } else {
            ToastUtil.showFailureToast(login.getMsg());
          }
        }

        @Override
        public void onVolleyError(VolleyError error) {

        }
      });

    }
  }

  /**
   * Finishing the activity after starting GuideMenuActivity removes the login screen from the back
   * stack, so Back does not return to it.
   */
  private void goToGuideMenu() {
    Intent intent = new Intent(getActivity(), GuideMenuActivity.class);
    startActivity(intent);
    mActivity.finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result for request code 3 opens the guide menu, whatever resultCode says.
    if (requestCode == 3) {
      goToGuideMenu();
    }
  }

  @Override
  public void onDestroyView() {
    // Unregisters before super.onDestroyView and clears the field, so a second call finds null and
    // does nothing.
    if (mSmsObserver != null) {
      mActivity.getContentResolver().unregisterContentObserver(mSmsObserver);
      mSmsObserver = null;
    }
    super.onDestroyView();
  }
}
