/*
 * Fills all eleven annotated view fields of MyProjectDetailFragment from the given source and
 * clears them again in unbind. It registers no listeners, so unbinding only nulls the fields. Each
 * lookup is required and checked against the expected view type. A missing view, or a view of
 * another type, fails at bind time rather than later in initView.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class MyProjectDetailFragment_ViewBinding<T extends MyProjectDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Lookups run in field order, and the first missing or mistyped id stops binding with an error
   * naming that field.
   */
  public MyProjectDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mSlvProjectCode = finder.findRequiredViewAsType(source, R.id.slv_project_code, "field 'mSlvProjectCode'", SingleLineViewNew.class);
    target.mSlvProjectKindName = finder.findRequiredViewAsType(source, R.id.slv_project_kind_name, "field 'mSlvProjectKindName'", SingleLineViewNew.class);
    target.mSlvProjectAddress = finder.findRequiredViewAsType(source, R.id.slv_project_address, "field 'mSlvProjectAddress'", SingleLineViewNew.class);
    target.mSlvBeginWorkDate = finder.findRequiredViewAsType(source, R.id.slv_begin_work_date, "field 'mSlvBeginWorkDate'", SingleLineViewNew.class);
    // The layout ids of the two date rows end in _project, unlike their field names, so renaming
    // an id needs the matching change here.
    target.mSlvRequireDate = finder.findRequiredViewAsType(source, R.id.slv_require_date_project, "field 'mSlvRequireDate'", SingleLineViewNew.class);
    target.mSlvSSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo2, "field 'mSlvSSelfinfo2'", SingleLineViewNew.class);
    target.mSlvSSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo3, "field 'mSlvSSelfinfo3'", SingleLineViewNew.class);
    target.mSlvSSelfinfo4 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo4, "field 'mSlvSSelfinfo4'", SingleLineViewNew.class);
    target.mSlvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_reg_staff_name, "field 'mSlvRegStaffName'", SingleLineViewNew.class);
    target.mSlvRegDate = finder.findRequiredViewAsType(source, R.id.slv_reg_date_project, "field 'mSlvRegDate'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checking the local copy guards against a second unbind, which throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProjectName = null;
    target.mSlvProjectCode = null;
    target.mSlvProjectKindName = null;
    target.mSlvProjectAddress = null;
    target.mSlvBeginWorkDate = null;
    target.mSlvRequireDate = null;
    target.mSlvSSelfinfo2 = null;
    target.mSlvSSelfinfo3 = null;
    target.mSlvSSelfinfo4 = null;
    target.mSlvRegStaffName = null;
    target.mSlvRegDate = null;

    // Cleared last, so the binding stops holding the fragment once its fields are released.
    this.target = null;
  }
}
