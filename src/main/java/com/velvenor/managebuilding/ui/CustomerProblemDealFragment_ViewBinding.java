/*
 * Connects the deal form's views to the fragment's fields and later clears them. The constructor
 * looks up each view by id in source through the finder, checks it against the expected widget
 * class and assigns it to the matching fragment field. unbind sets each of those fields back to
 * null and drops the target, so it can run only once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CustomerProblemDealFragment_ViewBinding<T extends CustomerProblemDealFragment> implements Unbinder {
  protected T target;

  public CustomerProblemDealFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. The quoted field name labels the error raised when the layout lacks
    // that id or the view has a different type, so a bad layout fails while binding.
    target.etDealDesc = finder.findRequiredViewAsType(source, R.id.et_customerProblem_dealDesc, "field 'etDealDesc'", MultiLinesViewNew.class);
    target.cbIfEnd = finder.findRequiredViewAsType(source, R.id.cb_customerProblem_ifEnd, "field 'cbIfEnd'", CheckLineView.class);
    target.tvDealManName = finder.findRequiredViewAsType(source, R.id.tv_deal_dealManName, "field 'tvDealManName'", SingleLineViewNew.class);
    target.tvDealTime = finder.findRequiredViewAsType(source, R.id.tv_deal_dealTime, "field 'tvDealTime'", SingleLineViewNew.class);
    target.etDealHours = finder.findRequiredViewAsType(source, R.id.et_customerProblem_dealHours, "field 'etDealHours'", SingleLineViewNew.class);
    target.etLaborCosts = finder.findRequiredViewAsType(source, R.id.et_customerProblem_laborCosts, "field 'etLaborCosts'", SingleLineViewNew.class);
    target.etFittingCosts = finder.findRequiredViewAsType(source, R.id.et_customerProblem_fittingCosts, "field 'etFittingCosts'", SingleLineViewNew.class);
    target.etTotalCosts = finder.findRequiredViewAsType(source, R.id.et_customerProblem_totalCosts, "field 'etTotalCosts'", SingleLineViewNew.class);
    target.tvFittingUsed = finder.findRequiredViewAsType(source, R.id.tv_customerProblem_fittingUsed, "field 'tvFittingUsed'", TextView.class);
    target.etRemark = finder.findRequiredViewAsType(source, R.id.et_directCensorshipFragment_remark, "field 'etRemark'", MultiLinesViewNew.class);
    target.tvDataStatus = finder.findRequiredViewAsType(source, R.id.tv_directCensorshipFragment_dataStatus, "field 'tvDataStatus'", SingleLineViewNew.class);
    target.tvSubmitTime = finder.findRequiredViewAsType(source, R.id.tv_customerProblem_submitTime, "field 'tvSubmitTime'", SingleLineViewNew.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_bulletinFragment_regStaffName, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_bulletinFragment_regDate, "field 'tvRegDate'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target at its end, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point, any use of these fields by the fragment sees null.
    target.etDealDesc = null;
    target.cbIfEnd = null;
    target.tvDealManName = null;
    target.tvDealTime = null;
    target.etDealHours = null;
    target.etLaborCosts = null;
    target.etFittingCosts = null;
    target.etTotalCosts = null;
    target.tvFittingUsed = null;
    target.etRemark = null;
    target.tvDataStatus = null;
    target.tvSubmitTime = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;

    this.target = null;
  }
}
