/*
 * Binds the views of a ReceiptInfoFragment to its fields and later undoes that binding. The
 * constructor looks up each required view through the Finder, typing most as SingleLineViewNew and
 * a few as EditText or TextView. It also attaches a TextWatcher to the tax total field that
 * forwards each change to target.onTextChanged. unbind nulls every bound field, detaches that
 * watcher and drops the target, so it may run only once; a second call throws
 * IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ReceiptInfoFragment_ViewBinding<T extends ReceiptInfoFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Kept together with the watcher so unbind can remove the exact listener instance from the exact
   * view it was added to.
   */
  private View taxTotalView;

  private TextWatcher taxTotalWatcher;

  /**
   * Every lookup is a required one, so a layout missing any of these ids fails during construction
   * rather than leaving a null field.
   */
  public ReceiptInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mUnitNameTv = finder.findRequiredViewAsType(source, R.id.et_unit_name_contractinfo, "field 'mUnitNameTv'", SingleLineViewNew.class);
    target.mTaxpayerNoEt = finder.findRequiredViewAsType(source, R.id.et_taxpayernumber_receiptinfo, "field 'mTaxpayerNoEt'", SingleLineViewNew.class);
    target.mOpeningBankEt = finder.findRequiredViewAsType(source, R.id.et_openingbank_receiptinfo, "field 'mOpeningBankEt'", SingleLineViewNew.class);
    target.mAddressEt = finder.findRequiredViewAsType(source, R.id.et_address_receiptinfo, "field 'mAddressEt'", SingleLineViewNew.class);
    target.mPhoneEt = finder.findRequiredViewAsType(source, R.id.et_phone_receiptinfo, "field 'mPhoneEt'", SingleLineViewNew.class);
    target.mAccountEt = finder.findRequiredViewAsType(source, R.id.et_account_receiptinfo, "field 'mAccountEt'", SingleLineViewNew.class);
    target.mContractBillEt = finder.findRequiredViewAsType(source, R.id.et_contract_receipt_receiptinfo, "field 'mContractBillEt'", SingleLineViewNew.class);
    target.mContractAccountEt = finder.findRequiredViewAsType(source, R.id.et_contract_account_receiptinfo, "field 'mContractAccountEt'", SingleLineViewNew.class);
    target.mAffairContentEt = finder.findRequiredViewAsType(source, R.id.et_affair_receiptinfo, "field 'mAffairContentEt'", SingleLineViewNew.class);
    target.mCustomerReponsibleEt = finder.findRequiredViewAsType(source, R.id.et_customer_person_receiptinfo, "field 'mCustomerReponsibleEt'", SingleLineViewNew.class);
    target.mReceiptTypeTv = finder.findRequiredViewAsType(source, R.id.suv_receiptType_receiptinfo, "field 'mReceiptTypeTv'", SingleLineViewNew.class);
    target.mRemarksEt = finder.findRequiredViewAsType(source, R.id.et_remarks_receiptinfo, "field 'mRemarksEt'", SingleLineViewNew.class);
    // The tax total view is first fetched untyped because it is needed both for the field and for
    // the listener; castView then checks that it is an EditText.
    view = finder.findRequiredView(source, R.id.et_taxtotalsmall_receiptinfo, "field 'mTaxTotalEt' and method 'onTextChanged'");
    target.mTaxTotalEt = finder.castView(view, R.id.et_taxtotalsmall_receiptinfo, "field 'mTaxTotalEt'", EditText.class);
    taxTotalView = view;
    // Only onTextChanged forwards, and it passes just the new text; the before and after callbacks
    // do nothing.
    taxTotalWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(taxTotalWatcher);
    target.mTaxTotalCapEt = finder.findRequiredViewAsType(source, R.id.et_taxtotalbig_receiptinfo, "field 'mTaxTotalCapEt'", EditText.class);
    target.mReceiptNumberEt = finder.findRequiredViewAsType(source, R.id.et_receiptNumber_receiptinfo, "field 'mReceiptNumberEt'", SingleLineViewNew.class);
    target.mReceiptTimeEt = finder.findRequiredViewAsType(source, R.id.et_receiptTime_receiptinfo, "field 'mReceiptTimeEt'", SingleLineViewNew.class);
    target.mReceiptPersonEt = finder.findRequiredViewAsType(source, R.id.et_receiptPerson_receiptinfo, "field 'mReceiptPersonEt'", SingleLineViewNew.class);
    target.mRegisterPersonEt = finder.findRequiredViewAsType(source, R.id.et_regPerson_receiptinfo, "field 'mRegisterPersonEt'", SingleLineViewNew.class);
    target.mRegisterTimeEt = finder.findRequiredViewAsType(source, R.id.et_regTime_receiptinfo, "field 'mRegisterTimeEt'", SingleLineViewNew.class);
    target.mDataStatusEt = finder.findRequiredViewAsType(source, R.id.et_dataStatus_receiptinfo, "field 'mDataStatusEt'", SingleLineViewNew.class);
    target.mSalesTaxEt = finder.findRequiredViewAsType(source, R.id.et_saletax_receiptinfo, "field 'mSalesTaxEt'", SingleLineViewNew.class);
    target.mSalesMoneyEt = finder.findRequiredViewAsType(source, R.id.et_saleMoney_receiptinfo, "field 'mSalesMoneyEt'", SingleLineViewNew.class);
    target.mOutReceiptUnitEt = finder.findRequiredViewAsType(source, R.id.et_outReceiptUnit_receiptinfo, "field 'mOutReceiptUnitEt'", SingleLineViewNew.class);
    target.etReceiptDeadlineReceiptInfo = finder.findRequiredViewAsType(source, R.id.et_receiptDeadline_receiptinfo, "field 'etReceiptDeadlineReceiptInfo'", SingleLineViewNew.class);
    target.etReceiptDeliveryDateReceiptInfo = finder.findRequiredViewAsType(source, R.id.et_receiptDeliveryDate_receiptinfo, "field 'etReceiptDeliveryDateReceiptInfo'", SingleLineViewNew.class);
    target.etReceivePersonReceiptInfo = finder.findRequiredViewAsType(source, R.id.et_receivePerson_receiptinfo, "field 'etReceivePersonReceiptInfo'", SingleLineViewNew.class);
    target.etPayWayDescribeReceiptInfo = finder.findRequiredViewAsType(source, R.id.et_payWayDescribe_receiptinfo, "field 'etPayWayDescribeReceiptInfo'", SingleLineViewNew.class);
    target.tvGoodsDetailReceiptInfo = finder.findRequiredViewAsType(source, R.id.tv_goodsDetail_receiptinfo, "field 'tvGoodsDetailReceiptInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUnitNameTv = null;
    target.mTaxpayerNoEt = null;
    target.mOpeningBankEt = null;
    target.mAddressEt = null;
    target.mPhoneEt = null;
    target.mAccountEt = null;
    target.mContractBillEt = null;
    target.mContractAccountEt = null;
    target.mAffairContentEt = null;
    target.mCustomerReponsibleEt = null;
    target.mReceiptTypeTv = null;
    target.mRemarksEt = null;
    target.mTaxTotalEt = null;
    target.mTaxTotalCapEt = null;
    target.mReceiptNumberEt = null;
    target.mReceiptTimeEt = null;
    target.mReceiptPersonEt = null;
    target.mRegisterPersonEt = null;
    target.mRegisterTimeEt = null;
    target.mDataStatusEt = null;
    target.mSalesTaxEt = null;
    target.mSalesMoneyEt = null;
    target.mOutReceiptUnitEt = null;
    target.etReceiptDeadlineReceiptInfo = null;
    target.etReceiptDeliveryDateReceiptInfo = null;
    target.etReceivePersonReceiptInfo = null;
    target.etPayWayDescribeReceiptInfo = null;
    target.tvGoodsDetailReceiptInfo = null;

    ((TextView) taxTotalView).removeTextChangedListener(taxTotalWatcher);
    // The watcher was detached just above, so after these assignments the binding holds no
    // reference to the view or to the listener.
    taxTotalWatcher = null;
    taxTotalView = null;

    this.target = null;
  }
}
