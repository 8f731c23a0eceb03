/*
 * Butter Knife binding for the detail fragment: the constructor looks up each annotated view in
 * the source by id and assigns it to the matching field, failing when a view is missing or of
 * another type. unbind clears those fields and the stored target, and a second unbind throws.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CustomerProblemBackDetailFragment_ViewBinding<T extends CustomerProblemBackDetailFragment> implements Unbinder {
  /**
   * Held only so unbind can clear the fields; null after unbinding.
   */
  protected T target;

  public CustomerProblemBackDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted description names the field in Butter Knife's error message when a lookup fails.
    target.tvProblemType = finder.findRequiredViewAsType(source, R.id.tv_problemType, "field 'tvProblemType'", SingleLineViewNew.class);
    target.tvDeviceType = finder.findRequiredViewAsType(source, R.id.tv_deviceType, "field 'tvDeviceType'", SingleLineViewNew.class);
    target.etFunidCode = finder.findRequiredViewAsType(source, R.id.et_FunidCode, "field 'etFunidCode'", SingleLineViewNew.class);
    target.llDeviceType = finder.findRequiredViewAsType(source, R.id.ll_deviceType, "field 'llDeviceType'", LinearLayout.class);
    target.etProblemDetails = finder.findRequiredViewAsType(source, R.id.et_ProblemDetails, "field 'etProblemDetails'", MultiLinesViewNew.class);
    target.etRemark = finder.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", MultiLinesViewNew.class);
    target.tvFile = finder.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", SingleLineViewNew.class);
    target.tvDataStatus = finder.findRequiredViewAsType(source, R.id.tv_dataStatus, "field 'tvDataStatus'", SingleLineViewNew.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_regStaffName, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_regDate, "field 'tvRegDate'", SingleLineViewNew.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProblemType = null;
    target.tvDeviceType = null;
    target.etFunidCode = null;
    target.llDeviceType = null;
    target.etProblemDetails = null;
    target.etRemark = null;
    target.tvFile = null;
    target.tvDataStatus = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;

    // Dropping the target makes any later unbind throw instead of clearing fields twice.
    this.target = null;
  }
}
