/*
 * Assigns each @BindView field of a PlanListDetailFragment from its view id and clears those
 * fields again on unbind. The constructor looks up every view in source through the Finder and
 * keeps the fragment as target. Each id must exist and have the declared type. unbind nulls the
 * same fields and then target itself, so it can run only once per binding. Both lists must match
 * the fragment's annotated fields one for one.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class PlanListDetailFragment_ViewBinding<T extends PlanListDetailFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * findRequiredViewAsType fails at bind time when an id is missing from source or its view has a
   * different type. The quoted field description names the culprit in that error.
   */
  public PlanListDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The picture is the only plain ImageView; every other field here is a SingleLineViewNew.
    target.ivPicture = finder.findRequiredViewAsType(source, R.id.ivPicture_fragment_device_detail_body, "field 'ivPicture'", ImageView.class);
    target.tvDeviceKind = finder.findRequiredViewAsType(source, R.id.tvDeviceKind_fragment_device_detail_searchbody, "field 'tvDeviceKind'", SingleLineViewNew.class);
    target.tvDeviceName = finder.findRequiredViewAsType(source, R.id.tvDeviceName_fragment_device_detail_searchbody, "field 'tvDeviceName'", SingleLineViewNew.class);
    target.tvDeviceIdentNo = finder.findRequiredViewAsType(source, R.id.tvDeviceIdentNo_fragment_device_detail_searchbody, "field 'tvDeviceIdentNo'", SingleLineViewNew.class);
    target.tvAssetIdentNo = finder.findRequiredViewAsType(source, R.id.tvAssetIdentNo_fragment_device_detail_searchbody, "field 'tvAssetIdentNo'", SingleLineViewNew.class);
    target.tvDeviceType = finder.findRequiredViewAsType(source, R.id.tvDeviceType_fragment_device_detail_searchbody, "field 'tvDeviceType'", SingleLineViewNew.class);
    target.tvServiceDate = finder.findRequiredViewAsType(source, R.id.tvServiceDate_fragment_device_detail_searchbody, "field 'tvServiceDate'", SingleLineViewNew.class);
    target.tvPlantName = finder.findRequiredViewAsType(source, R.id.tvPlantName_fragment_device_detail_searchbody, "field 'tvPlantName'", SingleLineViewNew.class);
    target.tvPlantAssorgName = finder.findRequiredViewAsType(source, R.id.tvPlantAssorgName_fragment_device_detail_searchbody, "field 'tvPlantAssorgName'", SingleLineViewNew.class);
    target.tvDeviceMadeFac = finder.findRequiredViewAsType(source, R.id.tvDeviceMadeFac_fragment_device_detail_searchbody, "field 'tvDeviceMadeFac'", SingleLineViewNew.class);
    target.tvDeviceMadeDate = finder.findRequiredViewAsType(source, R.id.tvDeviceMadeDate_fragment_device_detail_searchbody, "field 'tvDeviceMadeDate'", SingleLineViewNew.class);
    target.tvWorkWidth = finder.findRequiredViewAsType(source, R.id.tvWorkWidth_fragment_device_detail_searchbody, "field 'tvWorkWidth'", SingleLineViewNew.class);
    target.tvMaxWorkSpeed = finder.findRequiredViewAsType(source, R.id.tvMaxWorkSpeed_fragment_device_detail_searchbody, "field 'tvMaxWorkSpeed'", SingleLineViewNew.class);
    target.tvWorkMonths = finder.findRequiredViewAsType(source, R.id.tvWorkMonths_fragment_device_detail_searchbody, "field 'tvWorkMonths'", SingleLineViewNew.class);
    target.tvWorkHours = finder.findRequiredViewAsType(source, R.id.tvWorkHours_fragment_device_detail_searchbody, "field 'tvWorkHours'", SingleLineViewNew.class);
    target.tvExitCode = finder.findRequiredViewAsType(source, R.id.tvExitCode_fragment_device_detail_searchbody, "field 'tvExitCode'", SingleLineViewNew.class);
    target.tvLoadAmount = finder.findRequiredViewAsType(source, R.id.tvLoadAmount_fragment_device_detail_searchbody, "field 'tvLoadAmount'", SingleLineViewNew.class);
    target.tvDeposit = finder.findRequiredViewAsType(source, R.id.tvDeposit_fragment_device_detail_searchbody, "field 'tvDeposit'", SingleLineViewNew.class);
    target.tvRunState = finder.findRequiredViewAsType(source, R.id.tvRunState_fragment_device_detail_searchbody, "field 'tvRunState'", SingleLineViewNew.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tvRegStaffName_fragment_device_detail_regbody, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tvRegDate_fragment_device_detail_regbody, "field 'tvRegDate'", SingleLineViewNew.class);
    target.tvCheckStaffName = finder.findRequiredViewAsType(source, R.id.tvCheckStaffName_fragment_device_detail_regbody, "field 'tvCheckStaffName'", SingleLineViewNew.class);
    target.tvCheckDate = finder.findRequiredViewAsType(source, R.id.tvCheckDate_fragment_device_detail_regbody, "field 'tvCheckDate'", SingleLineViewNew.class);
  }

  /**
   * Releases the views so the fragment no longer references them. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override public void unbind() {
    // Reads the field into a local once, so the check and the assignments below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears fields in the same order they were bound; a field left out here would keep its view
    // referenced.
    target.ivPicture = null;
    target.tvDeviceKind = null;
    target.tvDeviceName = null;
    target.tvDeviceIdentNo = null;
    target.tvAssetIdentNo = null;
    target.tvDeviceType = null;
    target.tvServiceDate = null;
    target.tvPlantName = null;
    target.tvPlantAssorgName = null;
    target.tvDeviceMadeFac = null;
    target.tvDeviceMadeDate = null;
    target.tvWorkWidth = null;
    target.tvMaxWorkSpeed = null;
    target.tvWorkMonths = null;
    target.tvWorkHours = null;
    target.tvExitCode = null;
    target.tvLoadAmount = null;
    target.tvDeposit = null;
    target.tvRunState = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;
    target.tvCheckStaffName = null;
    target.tvCheckDate = null;

    // Clearing target last marks this binding as spent.
    this.target = null;
  }
}
