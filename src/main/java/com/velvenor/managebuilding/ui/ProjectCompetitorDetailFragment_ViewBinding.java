/*
 * Butter Knife binding for the competitor detail form: the constructor looks up its nine views by
 * id in the source view and stores them in the fragment's fields, and unbind sets the same fields
 * back to null.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

// Generated code from Butter Knife. Do not modify!
public class ProjectCompetitorDetailFragment_ViewBinding<T extends ProjectCompetitorDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses findRequiredViewAsType, which fails if the id is absent or the view has
   * another type. The layout must therefore hold all nine ids, with advantage and inferiority as
   * MultiLinesViewNew and the root as LinearLayout.
   */
  public ProjectCompetitorDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSlvRivalName = finder.findRequiredViewAsType(source, R.id.slv_rivalName, "field 'mSlvRivalName'", SingleLineViewNew.class);
    target.mSlvProductsServices = finder.findRequiredViewAsType(source, R.id.slv_productsServices, "field 'mSlvProductsServices'", SingleLineViewNew.class);
    target.mSlvAdvantage = finder.findRequiredViewAsType(source, R.id.slv_advantage, "field 'mSlvAdvantage'", MultiLinesViewNew.class);
    target.mSlvInferiority = finder.findRequiredViewAsType(source, R.id.slv_inferiority, "field 'mSlvInferiority'", MultiLinesViewNew.class);
    target.mSlvBidPrice = finder.findRequiredViewAsType(source, R.id.slv_bidPrice, "field 'mSlvBidPrice'", SingleLineViewNew.class);
    target.mSlvClassicCase = finder.findRequiredViewAsType(source, R.id.slv_classicCase, "field 'mSlvClassicCase'", SingleLineViewNew.class);
    target.mSlvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_regStaffName, "field 'mSlvRegStaffName'", SingleLineViewNew.class);
    target.mSlvRegDate = finder.findRequiredViewAsType(source, R.id.slv_regDate, "field 'mSlvRegDate'", SingleLineViewNew.class);
    target.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvRivalName = null;
    target.mSlvProductsServices = null;
    target.mSlvAdvantage = null;
    target.mSlvInferiority = null;
    target.mSlvBidPrice = null;
    target.mSlvClassicCase = null;
    target.mSlvRegStaffName = null;
    target.mSlvRegDate = null;
    target.mLlRoot = null;

    // Clearing target last marks this binding as spent for the check above.
    this.target = null;
  }
}
