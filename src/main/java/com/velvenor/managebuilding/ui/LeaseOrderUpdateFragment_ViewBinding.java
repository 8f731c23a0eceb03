/*
 * Looks up the fragment's form views by resource id and assigns them to its fields. It sends
 * clicks on the equipment-detail and lease-date views to the fragment's `onClick`. `unbind` later
 * clears those fields and listeners. It must run once after the constructor; a second call throws.
 * The constructor fails on any required view that is missing or of the wrong type, and the
 * description string names the field in the error.
 */
package com.velvenor.managebuilding.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

public class LeaseOrderUpdateFragment_ViewBinding<T extends LeaseOrderUpdateFragment>
        implements Unbinder {
  protected T target;

  /**
   * Held so that `unbind` can remove the click listener from this view.
   */
  private View leaseEquipmentDetailView;

  private View leaseDateView;

  public LeaseOrderUpdateFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup checks that the view exists and matches the field's declared type, such
    // as `SingleLineView` or `EditText`.
    target.slLeaseOrganizationColon = finder.findRequiredViewAsType(source,
        R.id.fragment_lease_order_update_sl_lease_organization_colon, "field 'slLeaseOrganizationColon'", SingleLineView.class);
    target.tvLeasePersonColon = finder.findRequiredViewAsType(source, R.id.fragment_lease_order_update_tv_lease_person_colon, "field 'tvLeasePersonColon'", EditText.class);
    target.tvCustomerAccountColon = finder.findRequiredViewAsType(source, R.id.fragment_lease_order_update_tv_customer_account_colon, "field 'tvCustomerAccountColon'", EditText.class);
    target.tvIdentityCardColon = finder.findRequiredViewAsType(source, R.id.fragment_lease_order_update_tv_identity_card_colon, "field 'tvIdentityCardColon'", EditText.class);
    target.tvContacts = finder.findRequiredViewAsType(source, R.id.fragment_lease_order_update_et_contacts, "field 'tvContacts'", EditText.class);
    target.tvContactPhone = finder.findRequiredViewAsType(source, R.id.fragment_lease_order_update_et_contact_phone, "field 'tvContactPhone'", EditText.class);
    target.tvLeaseIntroductionColon = finder.findRequiredViewAsType(source, R.id.fragment_lease_order_update_tv_lease_introduction_colon, "field 'tvLeaseIntroductionColon'", EditText.class);
    // The view is found once and then cast, because the same instance both fills the field and
    // gets the listener.
    view = finder.findRequiredView(source, R.id.fragment_lease_order_update_tv_lease_equipment_detail, "field 'tvLeaseEquipmentDetail' and method 'onClick'");
    target.tvLeaseEquipmentDetail = finder.castView(view, R.id.fragment_lease_order_update_tv_lease_equipment_detail, "field 'tvLeaseEquipmentDetail'", TextView.class);
    leaseEquipmentDetailView = view;
    // The debouncing listener filters rapid repeated taps before calling the fragment's `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalDepositColon = finder.findRequiredViewAsType(source, R.id.fragment_lease_order_update_tv_total_deposit_colon, "field 'tvTotalDepositColon'", EditText.class);
    target.tvTotalLeaseColon = finder.findRequiredViewAsType(source, R.id.fragment_lease_order_update_tv_total_lease_colon, "field 'tvTotalLeaseColon'", EditText.class);
    target.tvCustomerAccountNo = finder.findRequiredViewAsType(source, R.id.fragment_lease_order_update_tv_customer_account_no, "field 'tvCustomerAccountNo'", EditText.class);
    view = finder.findRequiredView(source, R.id.fragment_lease_order_update_tv_lease_date, "field 'tvLeaseDate' and method 'onClick'");
    target.tvLeaseDate = finder.castView(view, R.id.fragment_lease_order_update_tv_lease_date, "field 'tvLeaseDate'", TextView.class);
    leaseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // `target` is cleared at the end of `unbind`, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slLeaseOrganizationColon = null;
    target.tvLeasePersonColon = null;
    target.tvCustomerAccountColon = null;
    target.tvIdentityCardColon = null;
    target.tvContacts = null;
    target.tvContactPhone = null;
    target.tvLeaseIntroductionColon = null;
    target.tvLeaseEquipmentDetail = null;
    target.tvTotalDepositColon = null;
    target.tvTotalLeaseColon = null;
    target.tvCustomerAccountNo = null;
    target.tvLeaseDate = null;

    // Listeners are removed so that the views no longer refer back to the fragment.
    leaseEquipmentDetailView.setOnClickListener(null);
    leaseEquipmentDetailView = null;
    leaseDateView.setOnClickListener(null);
    leaseDateView = null;

    this.target = null;
  }
}
