/*
 * Connects the fragment's @BindView fields to views in its layout and clears them again. The
 * constructor looks up each id in the source through the finder and assigns the typed view to the
 * matching field. unbind nulls the same fields and forgets the target, so a second unbind call
 * fails.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectProcessBillDetailFragment_ViewBinding<T extends ProjectProcessBillDetailFragment> implements Unbinder {
  protected T target;

  public ProjectProcessBillDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description when an id is missing from the
    // layout or the view has another type, so layout ids, field names and field types must stay in
    // step.
    target.mSlvProjectName = finder.findRequiredViewAsType(source, R.id.slvProjectName, "field 'mSlvProjectName'", SingleLineViewNew.class);
    target.mSlvStageName = finder.findRequiredViewAsType(source, R.id.slvStageName, "field 'mSlvStageName'", SingleLineViewNew.class);
    target.mSlvChargeManName = finder.findRequiredViewAsType(source, R.id.slvChargeManName, "field 'mSlvChargeManName'", SingleLineViewNew.class);
    target.mSlvParticipantName = finder.findRequiredViewAsType(source, R.id.slvParticipantName, "field 'mSlvParticipantName'", SingleLineViewNew.class);
    target.mSlvLabourCost = finder.findRequiredViewAsType(source, R.id.slvLabourCost, "field 'mSlvLabourCost'", SingleLineViewNew.class);
    target.mSlvStageDetailName = finder.findRequiredViewAsType(source, R.id.slvStageDetailName, "field 'mSlvStageDetailName'", SingleLineViewNew.class);
    target.mSlvSettledCost = finder.findRequiredViewAsType(source, R.id.slvSettledCost, "field 'mSlvSettledCost'", SingleLineViewNew.class);
    target.mSlvThisCost = finder.findRequiredViewAsType(source, R.id.slvThisCost, "field 'mSlvThisCost'", SingleLineViewNew.class);
    target.mSlvBillNo = finder.findRequiredViewAsType(source, R.id.slvBillNo, "field 'mSlvBillNo'", SingleLineViewNew.class);
    target.mLlGallery = finder.findRequiredViewAsType(source, R.id.ll_gallery, "field 'mLlGallery'", LinearLayout.class);
    target.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTvPaymentDesc = finder.findRequiredViewAsType(source, R.id.tvPaymentDesc, "field 'mTvPaymentDesc'", TextView.class);
    target.mSlvPaymentRate = finder.findRequiredViewAsType(source, R.id.slvPaymentRate, "field 'mSlvPaymentRate'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check makes a second call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field set in the constructor; a field added there must be cleared here too.
    target.mSlvProjectName = null;
    target.mSlvStageName = null;
    target.mSlvChargeManName = null;
    target.mSlvParticipantName = null;
    target.mSlvLabourCost = null;
    target.mSlvStageDetailName = null;
    target.mSlvSettledCost = null;
    target.mSlvThisCost = null;
    target.mSlvBillNo = null;
    target.mLlGallery = null;
    target.mLlRoot = null;
    target.mTvPaymentDesc = null;
    target.mSlvPaymentRate = null;

    this.target = null;
  }
}
