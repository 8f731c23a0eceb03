/*
 * Connects a SaleOrderDetailFragment's view fields to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each view by resource ID in source through the Finder
 * and writes it straight into the target's field. unbind sets every one of those fields back to
 * null and then drops the target. The calls must come in that order, one construction then one
 * unbind, because unbind throws once the target is gone. The field list in unbind mirrors the
 * constructor, so a field added to one must be added to the other.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Holds the fragment between binding and unbinding; implementing Unbinder lets the owner release
 * every view through a single unbind call without knowing the field list.
 */
public class SaleOrderDetailFragment_ViewBinding<T extends SaleOrderDetailFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind runs, then null; unbind treats that null as its
     * already-cleared marker.
     */
    protected T target;

    /**
     * Every lookup is required: if source has no view with the given ID, the Finder throws and
     * names the field from the quoted description. A layout missing any one of these IDs therefore
     * fails at bind time rather than leaving a null field behind.
     */
    public SaleOrderDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType also casts the found view to SingleLineViewNew, so a view of
        // another class under the same ID fails here instead of at first use.
        target.mSlvContractKindName = finder.findRequiredViewAsType(source, R.id.slvContractKindName, "field 'mSlvContractKindName'", SingleLineViewNew.class);
        target.mSlvContractKindDesc = finder.findRequiredViewAsType(source, R.id.slvContractKindDesc, "field 'mSlvContractKindDesc'", SingleLineViewNew.class);
        target.mSlvContractCode = finder.findRequiredViewAsType(source, R.id.slvContractCode, "field 'mSlvContractCode'", SingleLineViewNew.class);
        target.mSlvDealManName = finder.findRequiredViewAsType(source, R.id.slvDealManName, "field 'mSlvDealManName'", SingleLineViewNew.class);
        // IDs mix camel case with snake_case names such as slv_contract_sign_date; each must match
        // the layout exactly as written, so renaming an ID in the layout means editing its line
        // here.
        target.mSlvContractSignDate = finder.findRequiredViewAsType(source, R.id.slv_contract_sign_date, "field 'mSlvContractSignDate'", SingleLineViewNew.class);
        target.mSlvPartaName = finder.findRequiredViewAsType(source, R.id.slvPartaName, "field 'mSlvPartaName'", SingleLineViewNew.class);
        target.mSlvPartaAreaName = finder.findRequiredViewAsType(source, R.id.slvPartaAreaName, "field 'mSlvPartaAreaName'", SingleLineViewNew.class);
        target.mSlvPartaLinkName = finder.findRequiredViewAsType(source, R.id.slvPartaLinkName, "field 'mSlvPartaLinkName'", SingleLineViewNew.class);
        target.mSlvPartaLinkPhone = finder.findRequiredViewAsType(source, R.id.slvPartaLinkPhone, "field 'mSlvPartaLinkPhone'", SingleLineViewNew.class);
        target.mSlvPartbName = finder.findRequiredViewAsType(source, R.id.slvPartbName, "field 'mSlvPartbName'", SingleLineViewNew.class);
        target.mSlvPartbLinkName = finder.findRequiredViewAsType(source, R.id.slvPartbLinkName, "field 'mSlvPartbLinkName'", SingleLineViewNew.class);
        target.mSlvPartbLinkPhone = finder.findRequiredViewAsType(source, R.id.slvPartbLinkPhone, "field 'mSlvPartbLinkPhone'", SingleLineViewNew.class);
        target.mSlvRequireDate = finder.findRequiredViewAsType(source, R.id.slv_require_date, "field 'mSlvRequireDate'", SingleLineViewNew.class);
        target.mSlvDeliveryStyle = finder.findRequiredViewAsType(source, R.id.slvDeliveryStyle, "field 'mSlvDeliveryStyle'", SingleLineViewNew.class);
        target.mSlvDeliveryAddress = finder.findRequiredViewAsType(source, R.id.slvDeliveryAddress, "field 'mSlvDeliveryAddress'", SingleLineViewNew.class);
        target.mSlvInvoiceType = finder.findRequiredViewAsType(source, R.id.slvInvoiceType, "field 'mSlvInvoiceType'", SingleLineViewNew.class);
        target.mSlvInvoiceDesc = finder.findRequiredViewAsType(source, R.id.slv_invoice_desc, "field 'mSlvInvoiceDesc'", SingleLineViewNew.class);
        target.mSlvOtherHelp = finder.findRequiredViewAsType(source, R.id.slvOtherHelp, "field 'mSlvOtherHelp'", SingleLineViewNew.class);
        target.mSlvTSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slvTSelfinfo1, "field 'mSlvTSelfinfo1'", SingleLineViewNew.class);
        target.mSlvTSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slvTSelfinfo2, "field 'mSlvTSelfinfo2'", SingleLineViewNew.class);
        target.mSlvTSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slvTSelfinfo3, "field 'mSlvTSelfinfo3'", SingleLineViewNew.class);
        target.mSlvTSelfinfo4 = finder.findRequiredViewAsType(source, R.id.slvTSelfinfo4, "field 'mSlvTSelfinfo4'", SingleLineViewNew.class);
        target.mSlvTSelfinfo5 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo5, "field 'mSlvTSelfinfo5'", SingleLineViewNew.class);
        target.mSlvDSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slvDSelfinfo1, "field 'mSlvDSelfinfo1'", SingleLineViewNew.class);
        target.mSlvDSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo2, "field 'mSlvDSelfinfo2'", SingleLineViewNew.class);
        target.mSlvDSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo3, "field 'mSlvDSelfinfo3'", SingleLineViewNew.class);
        target.mSlvSSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slvSSelfinfo1, "field 'mSlvSSelfinfo1'", SingleLineViewNew.class);
        target.mSlvSSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slvSSelfinfo2, "field 'mSlvSSelfinfo2'", SingleLineViewNew.class);
        target.mSlvSSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slvSSelfinfo3, "field 'mSlvSSelfinfo3'", SingleLineViewNew.class);
        target.mSlvSSelfinfo4 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo4, "field 'mSlvSSelfinfo4'", SingleLineViewNew.class);
        target.mSlvSSelfinfo5 = finder.findRequiredViewAsType(source, R.id.slvSSelfinfo5, "field 'mSlvSSelfinfo5'", SingleLineViewNew.class);
        target.mSlvTaSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slvTaSelfinfo1, "field 'mSlvTaSelfinfo1'", SingleLineViewNew.class);
        target.mSlvTaSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_ta_selfinfo2, "field 'mSlvTaSelfinfo2'", SingleLineViewNew.class);
        target.mSlvTaSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_ta_selfinfo3, "field 'mSlvTaSelfinfo3'", SingleLineViewNew.class);
        target.mSlvFSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slvFSelfinfo1, "field 'mSlvFSelfinfo1'", SingleLineViewNew.class);
        target.mSlvMoutbillStatus = finder.findRequiredViewAsType(source, R.id.slvMoutbillStatus, "field 'mSlvMoutbillStatus'", SingleLineViewNew.class);
        target.mSlvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_reg_staff_name, "field 'mSlvRegStaffName'", SingleLineViewNew.class);
        target.mSlvRegDate = finder.findRequiredViewAsType(source, R.id.slv_reg_date, "field 'mSlvRegDate'", SingleLineViewNew.class);
        // The only container bound here; it is fetched as LinearLayout, so giving it another
        // ViewGroup type in the layout makes this cast fail.
        target.mLlRootConfig = finder.findRequiredViewAsType(source, R.id.llRootConfig, "field 'mLlRootConfig'", LinearLayout.class);
        target.mSlvContractAmount = finder.findRequiredViewAsType(source, R.id.slv_contract_amount, "field 'mSlvContractAmount'", SingleLineViewNew.class);
        target.mSlvSendAmount = finder.findRequiredViewAsType(source, R.id.slv_send_amount, "field 'mSlvSendAmount'", SingleLineViewNew.class);
        target.mSlvShippedAmount = finder.findRequiredViewAsType(source, R.id.slv_shipped_amount, "field 'mSlvShippedAmount'", SingleLineViewNew.class);
        // From here on views are fetched with findRequiredView, which checks that each view is
        // present but asks for no specific class.
        target.mInLineContractCode = finder.findRequiredView(source, R.id.cl_inline_contract_code, "field 'mInLineContractCode'");
        target.mInLinePartaName = finder.findRequiredView(source, R.id.cl_inline_parta_name, "field 'mInLinePartaName'");
        // The field name and the ID are spelled differently here (PartbName against part_bname);
        // the lookup follows the ID, so renaming either side means editing this line.
        target.mInLinePartbName = finder.findRequiredView(source, R.id.cl_inline_part_bname, "field 'mInLinePartbName'");
        target.mInLineRequireDate = finder.findRequiredView(source, R.id.cl_inline_require_date, "field 'mInLineRequireDate'");
        target.mInLineInvoiceType = finder.findRequiredView(source, R.id.cl_inline_invoice_type, "field 'mInLineInvoiceType'");
        target.mInLineTSelfinfo1 = finder.findRequiredView(source, R.id.cl_inline_t_selfinfo1, "field 'mInLineTSelfinfo1'");
        target.mInLineDSelfinfo1 = finder.findRequiredView(source, R.id.cl_inline_d_selfinfo1, "field 'mInLineDSelfinfo1'");
        target.mInLineSSelfinfo1 = finder.findRequiredView(source, R.id.cl_inline_s_selfinfo1, "field 'mInLineSSelfinfo1'");
        target.mInLineTaSelfinfo1 = finder.findRequiredView(source, R.id.cl_inline_ta_selfinfo1, "field 'mInLineTaSelfinfo1'");
        target.mInLineFSelfinfo1 = finder.findRequiredView(source, R.id.cl_inline_f_selfinfo1, "field 'mInLineFSelfinfo1'");
        target.mInLineContractAmount = finder.findRequiredView(source, R.id.cl_inline_contract_amount, "field 'mInLineContractAmount'");
    }

    @Override
    public void unbind() {
        // Copied into a local so the null check and the clearing below work on one reference.
        T target = this.target;
        // A second unbind, or any unbind after the target was cleared, throws
        // IllegalStateException instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulls each bound field so the fragment stops holding views of a layout that may be
        // discarded; every field set in the constructor appears here, in the same order.
        target.mSlvContractKindName = null;
        target.mSlvContractKindDesc = null;
        target.mSlvContractCode = null;
        target.mSlvDealManName = null;
        target.mSlvContractSignDate = null;
        target.mSlvPartaName = null;
        target.mSlvPartaAreaName = null;
        target.mSlvPartaLinkName = null;
        target.mSlvPartaLinkPhone = null;
        target.mSlvPartbName = null;
        target.mSlvPartbLinkName = null;
        target.mSlvPartbLinkPhone = null;
        target.mSlvRequireDate = null;
        target.mSlvDeliveryStyle = null;
        target.mSlvDeliveryAddress = null;
        target.mSlvInvoiceType = null;
        target.mSlvInvoiceDesc = null;
        target.mSlvOtherHelp = null;
        target.mSlvTSelfinfo1 = null;
        target.mSlvTSelfinfo2 = null;
        target.mSlvTSelfinfo3 = null;
        target.mSlvTSelfinfo4 = null;
        target.mSlvTSelfinfo5 = null;
        target.mSlvDSelfinfo1 = null;
        target.mSlvDSelfinfo2 = null;
        target.mSlvDSelfinfo3 = null;
        target.mSlvSSelfinfo1 = null;
        target.mSlvSSelfinfo2 = null;
        target.mSlvSSelfinfo3 = null;
        target.mSlvSSelfinfo4 = null;
        target.mSlvSSelfinfo5 = null;
        target.mSlvTaSelfinfo1 = null;
        target.mSlvTaSelfinfo2 = null;
        target.mSlvTaSelfinfo3 = null;
        target.mSlvFSelfinfo1 = null;
        target.mSlvMoutbillStatus = null;
        target.mSlvRegStaffName = null;
        target.mSlvRegDate = null;
        target.mLlRootConfig = null;
        target.mSlvContractAmount = null;
        target.mSlvSendAmount = null;
        target.mSlvShippedAmount = null;
        // The cl_inline views are cleared as well, even though they were bound without a class
        // check.
        target.mInLineContractCode = null;
        target.mInLinePartaName = null;
        target.mInLinePartbName = null;
        target.mInLineRequireDate = null;
        target.mInLineInvoiceType = null;
        target.mInLineTSelfinfo1 = null;
        target.mInLineDSelfinfo1 = null;
        target.mInLineSSelfinfo1 = null;
        target.mInLineTaSelfinfo1 = null;
        target.mInLineFSelfinfo1 = null;
        target.mInLineContractAmount = null;
        // Dropped last, after all fields are cleared; from now on the binding holds no fragment
        // and a further unbind fails at the check above.
        this.target = null;
    }
}
