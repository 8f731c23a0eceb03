/*
 * Fills and clears the @BindView fields of CarUseApplyFragment. The constructor finds each of the
 * eight views by id in source through the Finder, which fails with the quoted field name if a view
 * is missing or of another type. unbind sets the same fields back to null. The target is held only
 * so that unbind can reach it; afterwards it is null, and a second unbind throws
 * IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

// Generated code from Butter Knife. Do not modify!
public class CarUseApplyFragment_ViewBinding<T extends CarUseApplyFragment> implements Unbinder {
  protected T target;

  public CarUseApplyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This runs inside the ButterKnife.bind call in onCreateView, so the fields are set before
    // onCreateView goes on to change the picker icons.
    target.tvCarUsedData = finder.findRequiredViewAsType(source, R.id.tv_car_used_data, "field 'tvCarUsedData'", SingleLineViewNew.class);
    target.etCarDriver = finder.findRequiredViewAsType(source, R.id.et_car_driver, "field 'etCarDriver'", SingleLineViewNew.class);
    target.etStartStopPlace = finder.findRequiredViewAsType(source, R.id.et_start_stop_place, "field 'etStartStopPlace'", SingleLineViewNew.class);
    target.etCarNum = finder.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", SingleLineViewNew.class);
    target.etCarUsedReson = finder.findRequiredViewAsType(source, R.id.et_car_used_reson, "field 'etCarUsedReson'", MultiLinesViewNew.class);
    target.tvDataStatus = finder.findRequiredViewAsType(source, R.id.tv_dataStatus, "field 'tvDataStatus'", SingleLineViewNew.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_regStaffName, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_regDate, "field 'tvRegDate'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCarUsedData = null;
    target.etCarDriver = null;
    target.etStartStopPlace = null;
    target.etCarNum = null;
    target.etCarUsedReson = null;
    target.tvDataStatus = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;

    this.target = null;
  }
}
