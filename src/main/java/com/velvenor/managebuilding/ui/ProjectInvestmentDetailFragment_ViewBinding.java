/*
 * Links each view field of ProjectInvestmentDetailFragment to its view in the given source and
 * clears those links again. The constructor looks each id up through the Finder and assigns the
 * typed view straight to the target's field. unbind sets each of those fields and the stored
 * target back to null. The target reference is the only state kept, and being null is what marks
 * the bindings as cleared.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectInvestmentDetailFragment_ViewBinding<T extends ProjectInvestmentDetailFragment> implements Unbinder {
  /**
   * Held until unbind, after which it is null.
   */
  protected T target;

  public ProjectInvestmentDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType checks both that the view exists and its type; the quoted text names
    // the field in its error message.
    target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.tvProjectName, "field 'mTvProjectName'", TextView.class);
    target.mTvTotalAmounts = finder.findRequiredViewAsType(source, R.id.tvTotalAmounts, "field 'mTvTotalAmounts'", TextView.class);
    target.mTvContactPhone = finder.findRequiredViewAsType(source, R.id.tvContactPhone, "field 'mTvContactPhone'", TextView.class);
    target.mTvContactPersonRegDate = finder.findRequiredViewAsType(source, R.id.tvContactPersonRegDate, "field 'mTvContactPersonRegDate'", TextView.class);
    target.mTvWorkPlaceStartTimeEndTime = finder.findRequiredViewAsType(source, R.id.tvWorkPlaceStartTimeEndTime, "field 'mTvWorkPlaceStartTimeEndTime'", TextView.class);
    target.mSlvInvestmentAmounts = finder.findRequiredViewAsType(source, R.id.slvInvestmentAmounts, "field 'mSlvInvestmentAmounts'", SingleLineViewNew.class);
    target.mSlvApplicantInvestmentAmounts = finder.findRequiredViewAsType(source, R.id.slvApplicantInvestmentAmounts, "field 'mSlvApplicantInvestmentAmounts'", SingleLineViewNew.class);
    target.mSlvInstructions = finder.findRequiredViewAsType(source, R.id.slvInstructions, "field 'mSlvInstructions'", MultiLinesViewNew.class);
    target.mSlvShareProportion = finder.findRequiredViewAsType(source, R.id.slvShareProportion, "field 'mSlvShareProportion'", SingleLineViewNew.class);
    target.mSlvJoiningInstructions = finder.findRequiredViewAsType(source, R.id.slvJoiningInstructions, "field 'mSlvJoiningInstructions'", MultiLinesViewNew.class);
    target.mSlvProjectName = finder.findRequiredViewAsType(source, R.id.slvProjectName, "field 'mSlvProjectName'", SingleLineViewNew.class);
    target.mSlvProjectDescription = finder.findRequiredViewAsType(source, R.id.slvProjectDescription, "field 'mSlvProjectDescription'", MultiLinesViewNew.class);
    target.mSlvApproverInfo = finder.findRequiredViewAsType(source, R.id.slvApproverInfo, "field 'mSlvApproverInfo'", SingleLineViewNew.class);
    target.mBtnApply = finder.findRequiredViewAsType(source, R.id.btnApply, "field 'mBtnApply'", Button.class);
    target.mTvApplyInfo = finder.findRequiredViewAsType(source, R.id.tvApplyInfo, "field 'mTvApplyInfo'", TextView.class);
    target.mLlApplyInfo = finder.findRequiredViewAsType(source, R.id.llApplyInfo, "field 'mLlApplyInfo'", LinearLayout.class);
    // Every @BindView field of the fragment is assigned here, in the same order as they are
    // declared.
    target.mLlFooter = finder.findRequiredViewAsType(source, R.id.llFooter, "field 'mLlFooter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases each view reference so the fragment no longer holds the old layout's views.
    target.mTvProjectName = null;
    target.mTvTotalAmounts = null;
    target.mTvContactPhone = null;
    target.mTvContactPersonRegDate = null;
    target.mTvWorkPlaceStartTimeEndTime = null;
    target.mSlvInvestmentAmounts = null;
    target.mSlvApplicantInvestmentAmounts = null;
    target.mSlvInstructions = null;
    target.mSlvShareProportion = null;
    target.mSlvJoiningInstructions = null;
    target.mSlvProjectName = null;
    target.mSlvProjectDescription = null;
    target.mSlvApproverInfo = null;
    target.mBtnApply = null;
    target.mTvApplyInfo = null;
    target.mLlApplyInfo = null;
    target.mLlFooter = null;
    // Nulling the target marks the bindings as cleared for the check above.
    this.target = null;
  }
}
