/*
 * Connects WorkSummaryQueryFragment's six SingleLineViewNew fields to their layout ids and later
 * disconnects them. The constructor finds each id under source and fails if the view is missing or
 * of another class. unbind sets every field and the target to null, so it may run only once per
 * binding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class WorkSummaryQueryFragment_ViewBinding<T extends WorkSummaryQueryFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  protected T target;

  public WorkSummaryQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text only names the field in the exception raised when the view is absent or has
    // the wrong type.
    target.mSlvProjectName = finder.findRequiredViewAsType(source, R.id.slv_project_name, "field 'mSlvProjectName'", SingleLineViewNew.class);
    target.mSlvServiceDepartment = finder.findRequiredViewAsType(source, R.id.slv_service_department, "field 'mSlvServiceDepartment'", SingleLineViewNew.class);
    target.mSlvSummaryStatus = finder.findRequiredViewAsType(source, R.id.slv_summary_status, "field 'mSlvSummaryStatus'", SingleLineViewNew.class);
    target.mSlvSummaryCategory = finder.findRequiredViewAsType(source, R.id.slv_summary_category, "field 'mSlvSummaryCategory'", SingleLineViewNew.class);
    target.mSlvBeginSubmitDate = finder.findRequiredViewAsType(source, R.id.slv_begin_submit_date, "field 'mSlvBeginSubmitDate'", SingleLineViewNew.class);
    target.mSlvEndSubmitDate = finder.findRequiredViewAsType(source, R.id.slv_end_submit_date, "field 'mSlvEndSubmitDate'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvProjectName = null;
    target.mSlvServiceDepartment = null;
    target.mSlvSummaryStatus = null;
    target.mSlvSummaryCategory = null;
    target.mSlvBeginSubmitDate = null;
    target.mSlvEndSubmitDate = null;

    // Dropping the reference stops this binding from keeping the fragment alive after its views
    // are gone.
    this.target = null;
  }
}
