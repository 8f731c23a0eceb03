/*
 * Fills the view fields of an ExpenseApplySubListFragment from its layout and releases them on
 * unbind. The constructor looks up each field by id in the source and casts it to its declared
 * type, covering the root layout, the certificate title, the single-line and multi-line rows for
 * category, project, receiver, bill number, description, remark, amount, date, pay mode and payer,
 * the fixed header, the pay info block, the attachment image and the gallery. unbind sets every
 * field back to null and drops the target, so the fragment holds no views after it.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ExpenseApplySubListFragment_ViewBinding<T extends ExpenseApplySubListFragment> implements Unbinder {
  protected T target;

  public ExpenseApplySubListFragment_ViewBinding(T target, Finder finder, Object source) {
    // Each lookup below is required: a missing id throws, so any layout used with this binding
    // must contain all of these views.
    this.target = target;

    target.mLlRoot = finder.findRequiredViewAsType(source, 2131755978, "field 'mLlRoot'", LinearLayout.class);
    target.mTvCertificateName = finder.findRequiredViewAsType(source, 2131756535, "field 'mTvCertificateName'", TextView.class);
    target.mSlvCategoryName = finder.findRequiredViewAsType(source, 2131757478, "field 'mSlvCategoryName'", SingleLineViewNew.class);
    target.mSlvContractProjectName = finder.findRequiredViewAsType(source, 2131757477, "field 'mSlvContractProjectName'", SingleLineViewNew.class);
    target.mSlvReceiverName = finder.findRequiredViewAsType(source, 2131757972, "field 'mSlvReceiverName'", SingleLineViewNew.class);
    target.mSlvBillNo = finder.findRequiredViewAsType(source, 2131757526, "field 'mSlvBillNo'", SingleLineViewNew.class);
    target.mSlvExpenseDesc = finder.findRequiredViewAsType(source, 2131757973, "field 'mSlvExpenseDesc'", MultiLinesViewNew.class);
    target.mSlvRemark = finder.findRequiredViewAsType(source, 2131756464, "field 'mSlvRemark'", MultiLinesViewNew.class);
    // Bound as SingleLineViewNew, so the view at this id must be that widget type or the cast
    // fails.
    target.mSlvPoutAmount = finder.findRequiredViewAsType(source, 2131757978, "field 'mSlvPoutAmount'", SingleLineViewNew.class);
    target.mTvCalculate = finder.findRequiredViewAsType(source, 2131757979, "field 'mTvCalculate'", TextView.class);
    target.mTvFixedHeader1 = finder.findRequiredViewAsType(source, 2131755324, "field 'mTvFixedHeader1'", TextView.class);
    target.mTvFixedHeader2 = finder.findRequiredViewAsType(source, 2131755325, "field 'mTvFixedHeader2'", TextView.class);
    target.mTvFixedHeader3 = finder.findRequiredViewAsType(source, 2131755326, "field 'mTvFixedHeader3'", TextView.class);
    target.mLlFixHeader = finder.findRequiredViewAsType(source, 2131755323, "field 'mLlFixHeader'", LinearLayout.class);
    target.mSlvOccurDate = finder.findRequiredViewAsType(source, 2131757975, "field 'mSlvOccurDate'", SingleLineViewNew.class);
    target.mSlvPayModeName = finder.findRequiredViewAsType(source, 2131757976, "field 'mSlvPayModeName'", SingleLineViewNew.class);
    target.mSlvPayerDealmanName = finder.findRequiredViewAsType(source, 2131757977, "field 'mSlvPayerDealmanName'", SingleLineViewNew.class);
    target.mSlvSubCategoryName = finder.findRequiredViewAsType(source, 2131757971, "field 'mSlvSubCategoryName'", SingleLineViewNew.class);
    target.mLlPayInfo = finder.findRequiredViewAsType(source, 2131757974, "field 'mLlPayInfo'", LinearLayout.class);
    target.mIvAttachImage = finder.findRequiredViewAsType(source, 2131756246, "field 'mIvAttachImage'", ImageView.class);
    target.mLlGallery = finder.findRequiredViewAsType(source, 2131755400, "field 'mLlGallery'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlRoot = null;
    target.mTvCertificateName = null;
    target.mSlvCategoryName = null;
    target.mSlvContractProjectName = null;
    target.mSlvReceiverName = null;
    target.mSlvBillNo = null;
    target.mSlvExpenseDesc = null;
    target.mSlvRemark = null;
    target.mSlvPoutAmount = null;
    target.mTvCalculate = null;
    target.mTvFixedHeader1 = null;
    target.mTvFixedHeader2 = null;
    target.mTvFixedHeader3 = null;
    target.mLlFixHeader = null;
    target.mSlvOccurDate = null;
    target.mSlvPayModeName = null;
    target.mSlvPayerDealmanName = null;
    target.mSlvSubCategoryName = null;
    target.mLlPayInfo = null;
    target.mIvAttachImage = null;
    target.mLlGallery = null;

    // Dropping the target makes later unbind calls throw instead of touching the fragment again.
    this.target = null;
  }
}
