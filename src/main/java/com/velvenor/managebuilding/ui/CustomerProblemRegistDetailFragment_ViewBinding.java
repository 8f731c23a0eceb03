/*
 * Connects the detail fragment's @BindView fields to views in its layout and clears them again.
 * The constructor looks up each view in source by id with findRequiredViewAsType, which fails when
 * the view is missing or of another type. It then writes each view straight into the target's
 * package-visible fields. unbind sets those fields and its own target to null, so it works only
 * once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CustomerProblemRegistDetailFragment_ViewBinding<T extends CustomerProblemRegistDetailFragment> implements Unbinder {
    protected T target;

    public CustomerProblemRegistDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The quoted field name labels the error raised when this view cannot be found.
        target.mSlvCustomerName = finder.findRequiredViewAsType(source, 2131756440, "field 'mSlvCustomerName'", SingleLineViewNew.class);
        target.mSlvContractName = finder.findRequiredViewAsType(source, 2131756379, "field 'mSlvContractName'", SingleLineViewNew.class);
        target.mSlvRegTime = finder.findRequiredViewAsType(source, 2131756480, "field 'mSlvRegTime'", SingleLineViewNew.class);
        target.mSlvReportPhone = finder.findRequiredViewAsType(source, 2131756481, "field 'mSlvReportPhone'", SingleLineViewNew.class);
        target.mSlvReportAddress = finder.findRequiredViewAsType(source, 2131756482, "field 'mSlvReportAddress'", SingleLineViewNew.class);
        target.mSlvReportDesc = finder.findRequiredViewAsType(source, 2131756483, "field 'mSlvReportDesc'", MultiLinesViewNew.class);
        target.mLlRoot = finder.findRequiredViewAsType(source, 2131755978, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mSlvCustomerName = null;
        target.mSlvContractName = null;
        target.mSlvRegTime = null;
        target.mSlvReportPhone = null;
        target.mSlvReportAddress = null;
        target.mSlvReportDesc = null;
        target.mLlRoot = null;

        this.target = null;
    }
}
