/*
 * Fills twenty view fields of a CarUsedNewDetailFragment from layout ids on construction, and
 * clears every one of them in unbind. Eighteen are SingleLineViewNew rows. The status description
 * and cause route rows are MultiLinesViewNew. Each lookup also checks the view's type.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CarUsedNewDetailFragment_ViewBinding<T extends CarUsedNewDetailFragment> implements Unbinder {
  protected T target;

  public CarUsedNewDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each call pairs a field name with its id. A required lookup raises an error quoting that
    // field name when the id is missing from the inflated layout.
    target.etCarUsedPerson = finder.findRequiredViewAsType(source, R.id.et_CarUsedPerson, "field 'etCarUsedPerson'", SingleLineViewNew.class);
    target.tvCarUsedDept = finder.findRequiredViewAsType(source, R.id.tv_CarUsedDept, "field 'tvCarUsedDept'", SingleLineViewNew.class);
    target.etCarNum = finder.findRequiredViewAsType(source, R.id.et_CarNum, "field 'etCarNum'", SingleLineViewNew.class);
    target.tvUsedStartData = finder.findRequiredViewAsType(source, R.id.tv_UsedStartData, "field 'tvUsedStartData'", SingleLineViewNew.class);
    target.tvUsedEndData = finder.findRequiredViewAsType(source, R.id.tv_UsedEndData, "field 'tvUsedEndData'", SingleLineViewNew.class);
    target.etCarDriver = finder.findRequiredViewAsType(source, R.id.et_CarDriver, "field 'etCarDriver'", SingleLineViewNew.class);
    target.etStartStopPlace = finder.findRequiredViewAsType(source, R.id.et_StartStopPlace, "field 'etStartStopPlace'", SingleLineViewNew.class);
    target.etStartMileage = finder.findRequiredViewAsType(source, R.id.et_StartMileage, "field 'etStartMileage'", SingleLineViewNew.class);
    target.etEndMileage = finder.findRequiredViewAsType(source, R.id.et_EndMileage, "field 'etEndMileage'", SingleLineViewNew.class);
    target.tvTripDistance = finder.findRequiredViewAsType(source, R.id.tv_tripDistance, "field 'tvTripDistance'", SingleLineViewNew.class);
    target.etTolls = finder.findRequiredViewAsType(source, R.id.et_Tolls, "field 'etTolls'", SingleLineViewNew.class);
    target.etOliConsumption = finder.findRequiredViewAsType(source, R.id.et_OliConsumption, "field 'etOliConsumption'", SingleLineViewNew.class);
    target.tvCarStatusName = finder.findRequiredViewAsType(source, R.id.tv_CarStatusName, "field 'tvCarStatusName'", SingleLineViewNew.class);
    target.etOliRemaining = finder.findRequiredViewAsType(source, R.id.et_OliRemaining, "field 'etOliRemaining'", SingleLineViewNew.class);
    // Several fields are bound to ids that do not follow the field name: tvFile to file_CarUsed
    // here, and below the status, registrant and registration date rows to layout_statusLine,
    // layout_regName and layout_regDate. Renaming an id in the layout means changing it here too.
    target.tvFile = finder.findRequiredViewAsType(source, R.id.file_CarUsed, "field 'tvFile'", SingleLineViewNew.class);
    // These two lookups cast to MultiLinesViewNew, so the layout must use that widget for these
    // ids or the typed lookup fails.
    target.etCarStatusDesc = finder.findRequiredViewAsType(source, R.id.et_CarStatusDesc, "field 'etCarStatusDesc'", MultiLinesViewNew.class);
    target.etCauseRoute = finder.findRequiredViewAsType(source, R.id.et_CauseRoute, "field 'etCauseRoute'", MultiLinesViewNew.class);
    target.tvDataStatus = finder.findRequiredViewAsType(source, R.id.layout_statusLine, "field 'tvDataStatus'", SingleLineViewNew.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.layout_regName, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.layout_regDate, "field 'tvRegDate'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the fragment no longer holds its bound views, and any later use of
    // these fields sees null.
    target.etCarUsedPerson = null;
    target.tvCarUsedDept = null;
    target.etCarNum = null;
    target.tvUsedStartData = null;
    target.tvUsedEndData = null;
    target.etCarDriver = null;
    target.etStartStopPlace = null;
    target.etStartMileage = null;
    target.etEndMileage = null;
    target.tvTripDistance = null;
    target.etTolls = null;
    target.etOliConsumption = null;
    target.tvCarStatusName = null;
    target.etOliRemaining = null;
    target.tvFile = null;
    target.etCarStatusDesc = null;
    target.etCauseRoute = null;
    target.tvDataStatus = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;

    this.target = null;
  }
}
