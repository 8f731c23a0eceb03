/*
 * Fills the fragment's nine annotated view fields from a source view by id and clears them on
 * unbind. The constructor looks up each view with findRequiredViewAsType, which fails when a view
 * is missing or of the wrong type and names the field in the quoted description. unbind nulls the
 * same fields so the fragment stops holding its views, then drops target, which makes a second
 * unbind throw.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectProcessPublishDetailFragment_ViewBinding<T extends ProjectProcessPublishDetailFragment> implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and unbind relies on that to detect a
   * repeat call.
   */
  protected T target;

  public ProjectProcessPublishDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSlvPlanSTime = finder.findRequiredViewAsType(source, R.id.slv_planSTime, "field 'mSlvPlanSTime'", SingleLineViewNew.class);
    target.mSlvPlanETime = finder.findRequiredViewAsType(source, R.id.slv_planETime, "field 'mSlvPlanETime'", SingleLineViewNew.class);
    target.mSlvChargeManName = finder.findRequiredViewAsType(source, R.id.slv_chargeManName, "field 'mSlvChargeManName'", SingleLineViewNew.class);
    target.mSlvComiitManName = finder.findRequiredViewAsType(source, R.id.slv_comiitManName, "field 'mSlvComiitManName'", SingleLineViewNew.class);
    target.mSlvMoneyProportion = finder.findRequiredViewAsType(source, R.id.slv_moneyProportion, "field 'mSlvMoneyProportion'", SingleLineViewNew.class);
    target.mSlvMoneyExplain = finder.findRequiredViewAsType(source, R.id.slv_moneyExplain, "field 'mSlvMoneyExplain'", SingleLineViewNew.class);
    target.mSlvGangBoss = finder.findRequiredViewAsType(source, R.id.slv_gangBoss, "field 'mSlvGangBoss'", SingleLineViewNew.class);
    target.mBtnComplete = finder.findRequiredViewAsType(source, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    target.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvPlanSTime = null;
    target.mSlvPlanETime = null;
    target.mSlvChargeManName = null;
    target.mSlvComiitManName = null;
    target.mSlvMoneyProportion = null;
    target.mSlvMoneyExplain = null;
    target.mSlvGangBoss = null;
    target.mBtnComplete = null;
    target.mLlRoot = null;

    this.target = null;
  }
}
