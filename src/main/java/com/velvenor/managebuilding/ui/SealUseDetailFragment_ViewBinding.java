/*
 * Binds and releases the view fields of SealUseDetailFragment for ButterKnife. The constructor
 * looks up each of the fifteen views by its R.id and expected class in the given source and stores
 * it on the target. unbind clears the same fields and then the target reference, so it can run
 * only once per binding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesView;
import com.velvenor.managebuilding.widget.SingleLineView;

public class SealUseDetailFragment_ViewBinding<T extends SealUseDetailFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * findRequiredViewAsType gets the field name for its error message when a view is missing or has
   * the wrong class, so a layout lacking one of these ids fails here instead of later.
   */
  public SealUseDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.slvApplyNo = finder.findRequiredViewAsType(source, R.id.slv_applyNo, "field 'slvApplyNo'", SingleLineView.class);
    target.slvRegStaffName2 = finder.findRequiredViewAsType(source, R.id.slv_regStaffName2, "field 'slvRegStaffName2'", SingleLineView.class);
    target.slvApplydeptName = finder.findRequiredViewAsType(source, R.id.slv_applydeptName, "field 'slvApplydeptName'", SingleLineView.class);
    target.slvApplydeptDate = finder.findRequiredViewAsType(source, R.id.slv_applydeptDate, "field 'slvApplydeptDate'", SingleLineView.class);
    target.slvSealsType = finder.findRequiredViewAsType(source, R.id.slv_sealsType, "field 'slvSealsType'", SingleLineView.class);
    target.slvApplyText = finder.findRequiredViewAsType(source, R.id.slv_applyText, "field 'slvApplyText'", MultiLinesView.class);
    target.clvIsCarryOutName = finder.findRequiredViewAsType(source, R.id.clv_isCarryOutName, "field 'clvIsCarryOutName'", CheckLineView.class);
    target.slvUseName = finder.findRequiredViewAsType(source, R.id.slv_useName, "field 'slvUseName'", SingleLineView.class);
    target.slvDocBlob = finder.findRequiredViewAsType(source, R.id.slv_docBlob, "field 'slvDocBlob'", SingleLineView.class);
    target.slvRegDate = finder.findRequiredViewAsType(source, R.id.slv_regDate, "field 'slvRegDate'", SingleLineView.class);
    target.slvDataStatusName = finder.findRequiredViewAsType(source, R.id.slv_dataStatusName, "field 'slvDataStatusName'", SingleLineView.class);
    target.slvAgent = finder.findRequiredViewAsType(source, R.id.slv_agent, "field 'slvAgent'", SingleLineView.class);
    target.slvActUseDays = finder.findRequiredViewAsType(source, R.id.slv_actUseDays, "field 'slvActUseDays'", SingleLineView.class);
    target.slvActBackDays = finder.findRequiredViewAsType(source, R.id.slv_actBackDays, "field 'slvActBackDays'", SingleLineView.class);
    target.slvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'slvRemark'", SingleLineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slvApplyNo = null;
    target.slvRegStaffName2 = null;
    target.slvApplydeptName = null;
    target.slvApplydeptDate = null;
    target.slvSealsType = null;
    target.slvApplyText = null;
    target.clvIsCarryOutName = null;
    target.slvUseName = null;
    target.slvDocBlob = null;
    target.slvRegDate = null;
    target.slvDataStatusName = null;
    target.slvAgent = null;
    target.slvActUseDays = null;
    target.slvActBackDays = null;
    target.slvRemark = null;

    // Dropping the target reference lets the fragment be released and marks these bindings as
    // cleared.
    this.target = null;
  }
}
