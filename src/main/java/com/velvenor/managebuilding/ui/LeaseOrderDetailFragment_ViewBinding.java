/*
 * Binds the views of a lease order detail layout to fields of a LeaseOrderDetailFragment and sends
 * clicks on two of them to its onClick, then undoes all of it in unbind. The constructor looks up
 * each required view in source by resource id through the Finder. The quoted field and method
 * names are only the description the Finder uses when a view cannot be found. References to the
 * two clickable views are kept so that unbind can detach their listeners. unbind must run exactly
 * once per binding, because a second call throws.
 */
package com.velvenor.managebuilding.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvenor.managebuilding.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * Generic over T so the same binding also serves subclasses of LeaseOrderDetailFragment.
 */
public class LeaseOrderDetailFragment_ViewBinding<T extends LeaseOrderDetailFragment>
        implements Unbinder {
    /**
     * Holds the fragment until unbind, which sets it to null; unbind uses that null to detect an
     * earlier call.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View leaseEquipmentView;
    private View actualHandleView;

    public LeaseOrderDetailFragment_ViewBinding(final T target, Finder finder,
                                                Object source) {
        this.target = target;

        // Scratch variable reused for the two views that need both a field and a click listener.
        View view;
        target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'",
                EditText.class);
        target.tvLeaseOrganizationColon = finder.findRequiredViewAsType(source, R.id.tv_lease_organization_colon,
                "field 'tvLeaseOrganizationColon'", EditText
                        .class);
        target.tvLeasePersonColon = finder.findRequiredViewAsType(source, R.id.tv_lease_person_colon,
                "field 'tvLeasePersonColon'", EditText.class);
        target.tvCustomerAccountColon = finder.findRequiredViewAsType(source, R.id.tv_customer_account_colon,
                "field 'tvCustomerAccountColon'", TextView.class);
        target.tvIdentityCardColon = finder.findRequiredViewAsType(source, R.id.tv_identity_card_colon,
                "field 'tvIdentityCardColon'", EditText.class);
        target.tvContacts = finder.findRequiredViewAsType(source, R.id.tvContacts, "field 'tvContacts'",
                EditText.class);
        target.tvContactPhone = finder.findRequiredViewAsType(source, R.id.tvContactPhone, "field 'tvContactPhone'",
                EditText.class);
        // Fetched untyped first because the same instance must receive the listener below.
        view = finder.findRequiredView(source, R.id.tv_lease_equipment_detail, "field 'tvLeaseEquipmentDetail' " +
                "and method 'onClick'");
        // Passing view itself as the source works because Android's findViewById returns the view
        // when its own id matches, so this only casts it to TextView.
        target.tvLeaseEquipmentDetail = finder.findRequiredViewAsType(view, R.id.tv_lease_equipment_detail,
                "field 'tvLeaseEquipmentDetail'",
                TextView.class);
        leaseEquipmentView = view;
        // Both clickable views forward to the same target.onClick, so that method has to tell them
        // apart by the view it is given.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Same pattern as the equipment detail view, for the second clickable view.
        view = finder.findRequiredView(source, R.id.tv_actual_handle_detail, "field 'tvActualHandleDetail' and " +
                "method 'onClick'");
        target.tvActualHandleDetail = finder.findRequiredViewAsType(view, R.id.tv_actual_handle_detail,
                "field 'tvActualHandleDetail'",
                TextView.class);
        actualHandleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvLeaseIntroductionColon = finder.findRequiredViewAsType(source, R.id.tv_lease_introduction_colon,
                "field 'tvLeaseIntroductionColon'",
                TextView.class);
        target.tvHasPayedDepositColon = finder.findRequiredViewAsType(source, R.id.tv_has_payed_deposit_colon,
                "field 'tvHasPayedDepositColon'", EditText.class);
        target.tvHasPayedLeaseColon = finder.findRequiredViewAsType(source, R.id.tv_has_payed_lease_colon,
                "field 'tvHasPayedLeaseColon'", EditText.class);
        target.tvTotalDepositColon = finder.findRequiredViewAsType(source, R.id.tv_total_deposit_colon,
                "field 'tvTotalDepositColon'", EditText.class);
        target.tvTotalLeaseColon = finder.findRequiredViewAsType(source, R.id.tv_total_lease_colon,
                "field 'tvTotalLeaseColon'", EditText.class);
        target.tvRegister = finder.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'",
                EditText.class);
        target.tvRegisterTime = finder.findRequiredViewAsType(source, R.id.tvRegisterTime, "field 'tvRegisterTime'",
                EditText.class);
        target.tvBillStatus = finder.findRequiredViewAsType(source, R.id.tvBillStatus, "field 'tvBillStatus'",
                EditText.class);
        target.tvCustomerAccountNo = finder.findRequiredViewAsType(source, R.id.tv_customer_account_no,
                "field 'tvCustomerAccountNo'", TextView.class);
        target.tvLeaseDate = finder.findRequiredViewAsType(source, R.id.tv_lease_date,
                "field 'tvLeaseDate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against double unbinding, since the target and the two view fields are already
        // null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields leaves the fragment without references to views of a destroyed
        // layout.
        target.tvOrderNo = null;
        target.tvLeaseOrganizationColon = null;
        target.tvLeasePersonColon = null;
        target.tvCustomerAccountColon = null;
        target.tvIdentityCardColon = null;
        target.tvContacts = null;
        target.tvContactPhone = null;
        target.tvLeaseEquipmentDetail = null;
        target.tvActualHandleDetail = null;
        target.tvLeaseIntroductionColon = null;
        target.tvHasPayedDepositColon = null;
        target.tvHasPayedLeaseColon = null;
        target.tvTotalDepositColon = null;
        target.tvTotalLeaseColon = null;
        target.tvRegister = null;
        target.tvRegisterTime = null;
        target.tvBillStatus = null;
        target.tvCustomerAccountNo = null;
        target.tvLeaseDate = null;

        // The anonymous listeners capture target, so removing them drops the views' references to
        // the fragment.
        leaseEquipmentView.setOnClickListener(null);
        leaseEquipmentView = null;
        actualHandleView.setOnClickListener(null);
        actualHandleView = null;

        // Marks the binding as cleared, which the null check above relies on.
        this.target = null;
    }
}
