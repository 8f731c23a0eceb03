/*
 * Fills the detail fragment's six bound view fields from a layout source and clears them again.
 * The constructor does every lookup at once and each view is required, so a layout lacking one of
 * the ids fails at bind time. The target reference marks the bindings as live, and unbind clears
 * it along with the fields.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

// Generated code from Butter Knife. Do not modify!
public class ProjectDocumentDetailFragment_ViewBinding<T extends ProjectDocumentDetailFragment> implements Unbinder {
  protected T target;

  public ProjectDocumentDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSlvSdefpropName = finder.findRequiredViewAsType(source, R.id.slv_sdefpropName, "field 'mSlvSdefpropName'", SingleLineViewNew.class);
    target.mSlvSdefpropPath = finder.findRequiredViewAsType(source, R.id.slv_sdefpropPath, "field 'mSlvSdefpropPath'", SingleLineViewNew.class);
    target.mSlvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'mSlvRemark'", MultiLinesViewNew.class);
    target.mSlvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_regStaffName, "field 'mSlvRegStaffName'", SingleLineViewNew.class);
    target.mSlvRegDate = finder.findRequiredViewAsType(source, R.id.slv_regDate, "field 'mSlvRegDate'", SingleLineViewNew.class);
    target.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvSdefpropName = null;
    target.mSlvSdefpropPath = null;
    target.mSlvRemark = null;
    target.mSlvRegStaffName = null;
    target.mSlvRegDate = null;
    target.mLlRoot = null;

    this.target = null;
  }
}
