/*
 * Fills and clears the eight view fields of an EmployeeFeedDetailFragment. The constructor looks
 * each view up by its layout id in the source and assigns it to the fragment. unbind sets the same
 * fields back to null and drops the held target, so the fragment no longer keeps references to
 * those views.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class EmployeeFeedDetailFragment_ViewBinding<T extends EmployeeFeedDetailFragment>
  implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: ButterKnife's Finder throws if the id is missing or the view is not
   * of the given class, and its message names the field from the description string.
   */
  public EmployeeFeedDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvAdviseKind = finder.findRequiredViewAsType(source, R.id.tv_advise_kind, "field 'tvAdviseKind'", SingleLineViewNew.class);
    target.tvFeedbackContent = finder.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvFeedbackContent'", MultiLinesViewNew.class);
    target.tvFileName = finder.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", SingleLineViewNew.class);
    target.tvSubmitTime = finder.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", SingleLineViewNew.class);
    target.tvAcceptState = finder.findRequiredViewAsType(source, R.id.tv_accept_state, "field 'tvAcceptState'", SingleLineViewNew.class);
    target.tvDataStatus = finder.findRequiredViewAsType(source, R.id.tv_data_status, "field 'tvDataStatus'", SingleLineViewNew.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_reg_staff_name, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDept = finder.findRequiredViewAsType(source, R.id.tv_reg_dept, "field 'tvRegDept'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target at the end makes a second unbind call fail with
    // the exception below instead of running twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAdviseKind = null;
    target.tvFeedbackContent = null;
    target.tvFileName = null;
    target.tvSubmitTime = null;
    target.tvAcceptState = null;
    target.tvDataStatus = null;
    target.tvRegStaffName = null;
    target.tvRegDept = null;

    this.target = null;
  }
}
