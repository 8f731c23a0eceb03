/*
 * Finds each of the fourteen annotated views in source by id, checks its type and assigns it to
 * the matching fragment field. unbind clears all of them again.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectInvestmentPublishDetailFragment_ViewBinding<T extends ProjectInvestmentPublishDetailFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value means the bindings were already cleared.
   */
  protected T target;

  public ProjectInvestmentPublishDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing from source,
    // so every one of these ids must exist in the layout.
    target.mSlvTotalAmount = finder.findRequiredViewAsType(source, R.id.slv_totalAmount, "field 'mSlvTotalAmount'", SingleLineViewNew.class);
    target.mSlvWorkPlace = finder.findRequiredViewAsType(source, R.id.slv_workPlace, "field 'mSlvWorkPlace'", SingleLineViewNew.class);
    target.mSlvShareProportion = finder.findRequiredViewAsType(source, R.id.slv_shareProportion, "field 'mSlvShareProportion'", SingleLineViewNew.class);
    // The slv_timeBegin and slv_timeEnd ids feed the start-time and end-time fields.
    target.mSlvStartTime = finder.findRequiredViewAsType(source, R.id.slv_timeBegin, "field 'mSlvStartTime'", SingleLineViewNew.class);
    target.mSlvEndTime = finder.findRequiredViewAsType(source, R.id.slv_timeEnd, "field 'mSlvEndTime'", SingleLineViewNew.class);
    target.mSlvContactPerson = finder.findRequiredViewAsType(source, R.id.slv_contactPerson, "field 'mSlvContactPerson'", SingleLineViewNew.class);
    target.mSlvContactPhone = finder.findRequiredViewAsType(source, R.id.slv_contactPhone, "field 'mSlvContactPhone'", SingleLineViewNew.class);
    target.mSlvApproverNames = finder.findRequiredViewAsType(source, R.id.slv_approverNames, "field 'mSlvApproverNames'", SingleLineViewNew.class);
    target.mSlvProjectDescription = finder.findRequiredViewAsType(source, R.id.slv_projectDescription, "field 'mSlvProjectDescription'", MultiLinesViewNew.class);
    target.mSlvJoiningInstructions = finder.findRequiredViewAsType(source, R.id.slv_joiningInstructions, "field 'mSlvJoiningInstructions'", MultiLinesViewNew.class);
    target.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mSlvEveryAddCount = finder.findRequiredViewAsType(source, R.id.slv_everyAddCount, "field 'mSlvEveryAddCount'", SingleLineViewNew.class);
    target.mSlvMinBuyCount = finder.findRequiredViewAsType(source, R.id.slv_minBuyCount, "field 'mSlvMinBuyCount'", SingleLineViewNew.class);
    target.mSlvMaxBuyCount = finder.findRequiredViewAsType(source, R.id.slv_maxBuyCount, "field 'mSlvMaxBuyCount'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field means the fragment keeps no references to a view hierarchy that has
    // been torn down.
    target.mSlvTotalAmount = null;
    target.mSlvWorkPlace = null;
    target.mSlvShareProportion = null;
    target.mSlvStartTime = null;
    target.mSlvEndTime = null;
    target.mSlvContactPerson = null;
    target.mSlvContactPhone = null;
    target.mSlvApproverNames = null;
    target.mSlvProjectDescription = null;
    target.mSlvJoiningInstructions = null;
    target.mLlRoot = null;
    target.mSlvEveryAddCount = null;
    target.mSlvMinBuyCount = null;
    target.mSlvMaxBuyCount = null;

    // Dropping target is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
