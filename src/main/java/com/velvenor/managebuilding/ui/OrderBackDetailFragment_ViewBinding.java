package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

/**
 * Fills the target fragment's view fields by resource id. Every field set in the constructor has a
 * matching null in unbind, so a new view field needs a line in both places.
 */
public class OrderBackDetailFragment_ViewBinding<T extends OrderBackDetailFragment> implements Unbinder {
    protected T target;

    public OrderBackDetailFragment_ViewBinding(T t, Finder finder, Object source) {
        this.target = t;
        t.slvMinbillno = finder.findRequiredViewAsType(source, R.id.slv_minbillno, "field 'slvMinbillno'", SingleLineView.class);
        t.slvMsupplyName = finder.findRequiredViewAsType(source, R.id.slv_msupplyName, "field 'slvMsupplyName'", SingleLineView.class);
        t.slvMaterialKindName = finder.findRequiredViewAsType(source, R.id.slv_materialKindName, "field 'slvMaterialKindName'", SingleLineView.class);
        t.slvStorageName = finder.findRequiredViewAsType(source, R.id.slv_storageName, "field 'slvStorageName'", SingleLineView.class);
        t.slvMinappmanName = finder.findRequiredViewAsType(source, R.id.slv_minappmanName, "field 'slvMinappmanName'", SingleLineView.class);
        t.slvMinappmanDeptName = finder.findRequiredViewAsType(source, R.id.slv_minappmanDeptName, "field 'slvMinappmanDeptName'", SingleLineView.class);
        t.slvMinappDate = finder.findRequiredViewAsType(source, R.id.slv_minappDate, "field 'slvMinappDate'", SingleLineView.class);
        t.slvMquamanName = finder.findRequiredViewAsType(source, R.id.slv_mquamanName, "field 'slvMquamanName'", SingleLineView.class);
        t.slvMquaDate = finder.findRequiredViewAsType(source, R.id.slv_mquaDate, "field 'slvMquaDate'", SingleLineView.class);
        t.slvInvoiceNo = finder.findRequiredViewAsType(source, R.id.slv_invoiceNo, "field 'slvInvoiceNo'", SingleLineView.class);
        t.slvMinCom = finder.findRequiredViewAsType(source, R.id.slv_minCom, "field 'slvMinCom'", SingleLineView.class);
        t.slvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'slvRemark'", SingleLineView.class);
        t.slvMinbillStatusName = finder.findRequiredViewAsType(source, R.id.slv_minbillStatusName, "field 'slvMinbillStatusName'", SingleLineView.class);
        t.slvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_regStaffName, "field 'slvRegStaffName'", SingleLineView.class);
        t.slvRegDate = finder.findRequiredViewAsType(source, R.id.slv_regDate, "field 'slvRegDate'", SingleLineView.class);
        t.slvMindealmanName = finder.findRequiredViewAsType(source, R.id.slv_mindealmanName, "field 'slvMindealmanName'", SingleLineView.class);
        t.slvMindealDate = finder.findRequiredViewAsType(source, R.id.slv_mindealDate, "field 'slvMindealDate'", SingleLineView.class);
        t.llRetailIn = finder.findRequiredViewAsType(source, R.id.ll_retailIn, "field 'llRetailIn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // Unbinding works only once. The target is cleared at the end, so a second call throws
        // here.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        t.slvMinbillno = null;
        t.slvMsupplyName = null;
        t.slvMaterialKindName = null;
        t.slvStorageName = null;
        t.slvMinappmanName = null;
        t.slvMinappmanDeptName = null;
        t.slvMinappDate = null;
        t.slvMquamanName = null;
        t.slvMquaDate = null;
        t.slvInvoiceNo = null;
        t.slvMinCom = null;
        t.slvRemark = null;
        t.slvMinbillStatusName = null;
        t.slvRegStaffName = null;
        t.slvRegDate = null;
        t.slvMindealmanName = null;
        t.slvMindealDate = null;
        t.llRetailIn = null;
        // Cleared last, after all fields are nulled, so a repeated unbind is caught by the check
        // above.
        this.target = null;
    }
}
