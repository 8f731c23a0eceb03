/*
 * Fills the six @BindView fields of a PayCenterFragment from a view source and clears them again
 * on unbind. Each lookup is required, so a missing id or a view of the wrong type fails during
 * binding instead of leaving a null field.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.RbLineViewNew;

public class PayCenterFragment_ViewBinding<T extends PayCenterFragment> implements Unbinder {
  protected T target;

  public PayCenterFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvMoneyPayCenter = finder.findRequiredViewAsType(source, R.id.tv_money_pay_center, "field 'mTvMoneyPayCenter'", TextView.class);
    target.mTvDescribe = finder.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mBtnPayPayCenter = finder.findRequiredViewAsType(source, R.id.btn_pay_pay_center, "field 'mBtnPayPayCenter'", Button.class);
    target.mRlvAliPay = finder.findRequiredViewAsType(source, R.id.rlv_ali_pay, "field 'mRlvAliPay'", RbLineViewNew.class);
    target.mRlvWeChatPay = finder.findRequiredViewAsType(source, R.id.rlv_wechat_pay, "field 'mRlvWeChatPay'", RbLineViewNew.class);
    target.mRlvOffLinePay = finder.findRequiredViewAsType(source, R.id.rlv_off_line_pay, "field 'mRlvOffLinePay'", RbLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMoneyPayCenter = null;
    target.mTvDescribe = null;
    target.mBtnPayPayCenter = null;
    target.mRlvAliPay = null;
    target.mRlvWeChatPay = null;
    target.mRlvOffLinePay = null;

    this.target = null;
  }
}
