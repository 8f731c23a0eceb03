/*
 * Finds six views of ProjectFeeAdapter.ViewHolder in a source: icon, certificate number, category,
 * contract project, amount, and a combined applicant and time line. It stores them in the holder,
 * and unbind nulls them. The constructor fills every field before it returns, and unbind can run
 * only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CustomTextView;

public class ProjectFeeAdapter$ViewHolder_ViewBinding<T extends ProjectFeeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is absent or the view is not of the requested class.
   * Its message names the field given in quotes, which shows which lookup failed.
   */
  public ProjectFeeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvIcon = finder.findRequiredViewAsType(source, R.id.tvIcon, "field 'mTvIcon'", CustomTextView.class);
    target.mTvCertificateNo = finder.findRequiredViewAsType(source, R.id.tvCertificateNo, "field 'mTvCertificateNo'", TextView.class);
    target.mTvCategoryName = finder.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'mTvCategoryName'", TextView.class);
    target.mTvContractProjectName = finder.findRequiredViewAsType(source, R.id.tvContractProjectName, "field 'mTvContractProjectName'", TextView.class);
    target.mTvToutAmount = finder.findRequiredViewAsType(source, R.id.tvToutAmount, "field 'mTvToutAmount'", TextView.class);
    target.mTvApplicantNameApplyTime = finder.findRequiredViewAsType(source, R.id.tvApplicantNameApplyTime, "field 'mTvApplicantNameApplyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is nulled after the fields are, so a second unbind finds null and throws rather than
    // clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvIcon = null;
    target.mTvCertificateNo = null;
    target.mTvCategoryName = null;
    target.mTvContractProjectName = null;
    target.mTvToutAmount = null;
    target.mTvApplicantNameApplyTime = null;

    this.target = null;
  }
}
