/*
 * Fills and clears the view fields of LeaseEquipmentDetailFragment. The constructor looks up each
 * view by id in source and assigns it to the matching field. unbind sets every field back to null
 * and then drops the target, so it may run only once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LeaseEquipmentDetailFragment_ViewBinding<T extends LeaseEquipmentDetailFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  public LeaseEquipmentDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.tvEquipmentTypeColon = finder.findRequiredViewAsType(source, R.id.tvEquipmentTypeColon, "field 'tvEquipmentTypeColon'", EditText.class);
    target.tvEquipmentArgsRequireColon = finder.findRequiredViewAsType(source, R.id.tvEquipmentArgsRequireColon, "field 'tvEquipmentArgsRequireColon'", EditText.class);
    target.tvLeaseAmountColon = finder.findRequiredViewAsType(source, R.id.tvLeaseAmountColon, "field 'tvLeaseAmountColon'", EditText.class);
    // This view is requested as a TextView to match the field's declared type; any other class
    // here would fail the cast.
    target.tvLeaseDaysColon = finder.findRequiredViewAsType(source, R.id.tvLeaseDaysColon, "field 'tvLeaseDaysColon'", TextView.class);
    target.tvLeaseFeeStandardColon = finder.findRequiredViewAsType(source, R.id.tvLeaseFeeStandardColon, "field 'tvLeaseFeeStandardColon'", EditText.class);
    target.tvLeaseFeeTotalColon = finder.findRequiredViewAsType(source, R.id.tvLeaseFeeTotalColon, "field 'tvLeaseFeeTotalColon'", EditText.class);
    target.tvEarnestStarndardColon = finder.findRequiredViewAsType(source, R.id.tvEarnestStarndardColon, "field 'tvEarnestStarndardColon'", EditText.class);
    target.tvEarnestFeeTotalColon = finder.findRequiredViewAsType(source, R.id.tvEarnestFeeTotalColon, "field 'tvEarnestFeeTotalColon'", EditText.class);
    target.tvRegister = finder.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", EditText.class);
    target.tvRegisterTime = finder.findRequiredViewAsType(source, R.id.tvRegisterTime, "field 'tvRegisterTime'", EditText.class);
  }

    @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEquipmentTypeColon = null;
    target.tvEquipmentArgsRequireColon = null;
    target.tvLeaseAmountColon = null;
    target.tvLeaseDaysColon = null;
    target.tvLeaseFeeStandardColon = null;
    target.tvLeaseFeeTotalColon = null;
    target.tvEarnestStarndardColon = null;
    target.tvEarnestFeeTotalColon = null;
    target.tvRegister = null;
    target.tvRegisterTime = null;

    this.target = null;
  }
}
