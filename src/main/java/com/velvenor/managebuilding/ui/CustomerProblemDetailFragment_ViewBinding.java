/*
 * Sets and clears the view fields of a CustomerProblemDetailFragment. The constructor looks up
 * each view by id in the source through the Finder and stores it in the matching field of the
 * target. unbind sets every one of those fields back to null. The binding keeps the target only
 * until unbind, so each instance can be unbound only once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CustomerProblemDetailFragment_ViewBinding<T extends CustomerProblemDetailFragment> implements Unbinder {
  /**
   * This holds the fragment whose fields were filled. It is null after unbind, and the next unbind
   * checks that to refuse a second clear.
   */
  protected T target;

  public CustomerProblemDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source or the view is not of the
    // given class. The quoted text names the field in that failure.
    target.tvCustomerName = finder.findRequiredViewAsType(source, R.id.tv_customerName, "field 'tvCustomerName'", SingleLineViewNew.class);
    target.tvConstractName = finder.findRequiredViewAsType(source, R.id.tv_constractName, "field 'tvConstractName'", SingleLineViewNew.class);
    target.tvReportDesc = finder.findRequiredViewAsType(source, R.id.tv_reportDesc, "field 'tvReportDesc'", MultiLinesViewNew.class);
    target.tvReportDate = finder.findRequiredViewAsType(source, R.id.tv_reportDate, "field 'tvReportDate'", SingleLineViewNew.class);
    target.tvReportPhone = finder.findRequiredViewAsType(source, R.id.tv_reportPhone, "field 'tvReportPhone'", SingleLineViewNew.class);
    target.tvReportAddress = finder.findRequiredViewAsType(source, R.id.tv_reportAddress, "field 'tvReportAddress'", SingleLineViewNew.class);
    target.tvSpecifyHandlerName = finder.findRequiredViewAsType(source, R.id.tv_specifyHandlerName, "field 'tvSpecifyHandlerName'", SingleLineViewNew.class);
    target.tvHandleDemand = finder.findRequiredViewAsType(source, R.id.tv_handleDemand, "field 'tvHandleDemand'", MultiLinesViewNew.class);
    target.tvDataStatus = finder.findRequiredViewAsType(source, R.id.tv_dataStatus, "field 'tvDataStatus'", SingleLineViewNew.class);
    target.tvDealManName = finder.findRequiredViewAsType(source, R.id.tv_dealManName, "field 'tvDealManName'", SingleLineViewNew.class);
    target.tvDealTime = finder.findRequiredViewAsType(source, R.id.tv_dealTime, "field 'tvDealTime'", SingleLineViewNew.class);
    target.tvDealDesc = finder.findRequiredViewAsType(source, R.id.tv_dealDesc, "field 'tvDealDesc'", MultiLinesViewNew.class);
    target.tvAppealStaffName = finder.findRequiredViewAsType(source, R.id.tv_appealStaffName, "field 'tvAppealStaffName'", SingleLineViewNew.class);
    target.tvAppealRegDate = finder.findRequiredViewAsType(source, R.id.tv_appealRegDate, "field 'tvAppealRegDate'", SingleLineViewNew.class);
    target.mSlvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'mSlvRemark'", MultiLinesViewNew.class);
    // The field is a plain View, so this lookup checks only that the view exists, not its class.
    target.mInReportType = finder.findRequiredView(source, R.id.in_report_type, "field 'mInReportType'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails fast here instead of quietly writing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCustomerName = null;
    target.tvConstractName = null;
    target.tvReportDesc = null;
    target.tvReportDate = null;
    target.tvReportPhone = null;
    target.tvReportAddress = null;
    target.tvSpecifyHandlerName = null;
    target.tvHandleDemand = null;
    target.tvDataStatus = null;
    target.tvDealManName = null;
    target.tvDealTime = null;
    target.tvDealDesc = null;
    target.tvAppealStaffName = null;
    target.tvAppealRegDate = null;
    target.mSlvRemark = null;
    target.mInReportType = null;

    // Dropping the reference releases the fragment and marks this binding as used.
    this.target = null;
  }
}
