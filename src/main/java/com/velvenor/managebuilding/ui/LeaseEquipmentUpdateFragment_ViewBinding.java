/*
 * Binds LeaseEquipmentUpdateFragment's view fields and click handler in the constructor and undoes
 * both in unbind. The constructor resolves each view ID in the inflated layout and assigns it to
 * the fragment's field. It also attaches a click listener to the equipment type view that calls
 * the fragment's onClick. unbind clears every field and the listener, so the fragment drops its
 * view references.
 */
package com.velvenor.managebuilding.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LeaseEquipmentUpdateFragment_ViewBinding<T extends LeaseEquipmentUpdateFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View viewEquipmentType;

  public LeaseEquipmentUpdateFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The equipment type view is both a field and the click target, so it is looked up once and
    // reused for both.
    view = finder.findRequiredView(source, R.id.tv_equipment_type_colon, "field 'tvEquipmentTypeColon' and method 'onClick'");
    target.tvEquipmentTypeColon = finder.findRequiredViewAsType(view, R.id.tv_equipment_type_colon, "field 'tvEquipmentTypeColon'", TextView.class);
    viewEquipmentType = view;
    // DebouncingOnClickListener ignores repeated taps that come in quick succession, so a double
    // tap opens the chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvEquipmentArgsRequireColon = finder.findRequiredViewAsType(source, R.id.tv_equipment_args_require_colon, "field 'tvEquipmentArgsRequireColon'", EditText.class);
    target.tvLeaseAmountColon = finder.findRequiredViewAsType(source, R.id.tv_lease_amount_colon, "field 'tvLeaseAmountColon'", EditText.class);
    target.tvLeaseDaysColon = finder.findRequiredViewAsType(source, R.id.tv_lease_days_colon, "field 'tvLeaseDaysColon'", EditText.class);
    target.tvLeaseFeeStandardColon = finder.findRequiredViewAsType(source, R.id.tv_lease_fee_standard_colon, "field 'tvLeaseFeeStandardColon'", EditText.class);
    target.tvLeaseFeeTotalColon = finder.findRequiredViewAsType(source, R.id.tv_lease_fee_total_colon, "field 'tvLeaseFeeTotalColon'", EditText.class);
    target.tvEarnestStarndardColon = finder.findRequiredViewAsType(source, R.id.tv_earnest_starndard_colon, "field 'tvEarnestStarndardColon'", EditText.class);
    target.tvEarnestFeeTotalColon = finder.findRequiredViewAsType(source, R.id.tv_earnest_fee_total_colon, "field 'tvEarnestFeeTotalColon'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so unbind must be called at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEquipmentTypeColon = null;
    target.tvEquipmentArgsRequireColon = null;
    target.tvLeaseAmountColon = null;
    target.tvLeaseDaysColon = null;
    target.tvLeaseFeeStandardColon = null;
    target.tvLeaseFeeTotalColon = null;
    target.tvEarnestStarndardColon = null;
    target.tvEarnestFeeTotalColon = null;

    // Removing the listener keeps the view from calling back into a fragment whose bindings are
    // cleared.
    viewEquipmentType.setOnClickListener(null);
    viewEquipmentType = null;

    this.target = null;
  }
}
