/*
 * Binds eighteen views of an OrderBackDetailFragment layout to that fragment's fields and later
 * releases them. The constructor looks up each view by resource id through the Finder and stores
 * it straight into the target's field. unbind nulls the same fields and then drops the target. The
 * constructor must run before the fragment touches these fields, and unbind may be called only
 * once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

public class OrderBackDetailFragment_ViewBinding<T extends OrderBackDetailFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null here also marks the binding as already released.
     */
    protected T target;

    public OrderBackDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Every lookup is required: if source lacks the id or the view is not of the given class,
        // the Finder fails and names the quoted field in its message, so the layout must contain
        // all eighteen ids.
        target.slvMinbillno = finder.findRequiredViewAsType(source, R.id.slv_minbillno, "field 'slvMinbillno'", SingleLineView.class);
        target.slvMsupplyName = finder.findRequiredViewAsType(source, R.id.slv_msupplyName, "field 'slvMsupplyName'", SingleLineView.class);
        target.slvMaterialKindName = finder.findRequiredViewAsType(source, R.id.slv_materialKindName, "field 'slvMaterialKindName'", SingleLineView.class);
        target.slvStorageName = finder.findRequiredViewAsType(source, R.id.slv_storageName, "field 'slvStorageName'", SingleLineView.class);
        target.slvMinappmanName = finder.findRequiredViewAsType(source, R.id.slv_minappmanName, "field 'slvMinappmanName'", SingleLineView.class);
        target.slvMinappmanDeptName = finder.findRequiredViewAsType(source, R.id.slv_minappmanDeptName, "field 'slvMinappmanDeptName'", SingleLineView.class);
        target.slvMinappDate = finder.findRequiredViewAsType(source, R.id.slv_minappDate, "field 'slvMinappDate'", SingleLineView.class);
        target.slvMquamanName = finder.findRequiredViewAsType(source, R.id.slv_mquamanName, "field 'slvMquamanName'", SingleLineView.class);
        target.slvMquaDate = finder.findRequiredViewAsType(source, R.id.slv_mquaDate, "field 'slvMquaDate'", SingleLineView.class);
        target.slvInvoiceNo = finder.findRequiredViewAsType(source, R.id.slv_invoiceNo, "field 'slvInvoiceNo'", SingleLineView.class);
        target.slvMinCom = finder.findRequiredViewAsType(source, R.id.slv_minCom, "field 'slvMinCom'", SingleLineView.class);
        target.slvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'slvRemark'", SingleLineView.class);
        target.slvMinbillStatusName = finder.findRequiredViewAsType(source, R.id.slv_minbillStatusName, "field 'slvMinbillStatusName'", SingleLineView.class);
        target.slvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_regStaffName, "field 'slvRegStaffName'", SingleLineView.class);
        target.slvRegDate = finder.findRequiredViewAsType(source, R.id.slv_regDate, "field 'slvRegDate'", SingleLineView.class);
        target.slvMindealmanName = finder.findRequiredViewAsType(source, R.id.slv_mindealmanName, "field 'slvMindealmanName'", SingleLineView.class);
        target.slvMindealDate = finder.findRequiredViewAsType(source, R.id.slv_mindealDate, "field 'slvMindealDate'", SingleLineView.class);
        // This is the only binding typed as a LinearLayout rather than a SingleLineView.
        target.llRetailIn = finder.findRequiredViewAsType(source, R.id.ll_retailIn, "field 'llRetailIn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local so the null check and all the clearing below act on the
        // same reference.
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.slvMinbillno = null;
        target.slvMsupplyName = null;
        target.slvMaterialKindName = null;
        target.slvStorageName = null;
        target.slvMinappmanName = null;
        target.slvMinappmanDeptName = null;
        target.slvMinappDate = null;
        target.slvMquamanName = null;
        target.slvMquaDate = null;
        target.slvInvoiceNo = null;
        target.slvMinCom = null;
        target.slvRemark = null;
        target.slvMinbillStatusName = null;
        target.slvRegStaffName = null;
        target.slvRegDate = null;
        target.slvMindealmanName = null;
        target.slvMindealDate = null;
        target.llRetailIn = null;
        // Dropping the reference last releases the fragment from this binding and arms the check
        // above for any later call.
        this.target = null;
    }
}
