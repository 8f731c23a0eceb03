package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Binds the detail fragment's views into its fields and clears them again in unbind(); this is the
 * Unbinder from the ButterKnife library.
 */
public class SaleOrderDetailFragment_ViewBinding<T extends SaleOrderDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Each layout id here must match the layout file exactly, including its mixed camelCase and
     * snake_case spelling. Renaming an id in the layout means renaming it here too.
     */
    public SaleOrderDetailFragment_ViewBinding(T t, Finder finder, Object source) {
        this.target = t;
        // The quoted text names the target field. Keep it in step with the field name when
        // renaming.
        t.mSlvContractKindName = finder.findRequiredViewAsType(source, R.id.slvContractKindName, "field 'mSlvContractKindName'", SingleLineViewNew.class);
        t.mSlvContractKindDesc = finder.findRequiredViewAsType(source, R.id.slvContractKindDesc, "field 'mSlvContractKindDesc'", SingleLineViewNew.class);
        t.mSlvContractCode = finder.findRequiredViewAsType(source, R.id.slvContractCode, "field 'mSlvContractCode'", SingleLineViewNew.class);
        t.mSlvDealManName = finder.findRequiredViewAsType(source, R.id.slvDealManName, "field 'mSlvDealManName'", SingleLineViewNew.class);
        t.mSlvContractSignDate = finder.findRequiredViewAsType(source, R.id.slv_contract_sign_date, "field 'mSlvContractSignDate'", SingleLineViewNew.class);
        t.mSlvPartaName = finder.findRequiredViewAsType(source, R.id.slvPartaName, "field 'mSlvPartaName'", SingleLineViewNew.class);
        t.mSlvPartaAreaName = finder.findRequiredViewAsType(source, R.id.slvPartaAreaName, "field 'mSlvPartaAreaName'", SingleLineViewNew.class);
        t.mSlvPartaLinkName = finder.findRequiredViewAsType(source, R.id.slvPartaLinkName, "field 'mSlvPartaLinkName'", SingleLineViewNew.class);
        t.mSlvPartaLinkPhone = finder.findRequiredViewAsType(source, R.id.slvPartaLinkPhone, "field 'mSlvPartaLinkPhone'", SingleLineViewNew.class);
        t.mSlvPartbName = finder.findRequiredViewAsType(source, R.id.slvPartbName, "field 'mSlvPartbName'", SingleLineViewNew.class);
        t.mSlvPartbLinkName = finder.findRequiredViewAsType(source, R.id.slvPartbLinkName, "field 'mSlvPartbLinkName'", SingleLineViewNew.class);
        t.mSlvPartbLinkPhone = finder.findRequiredViewAsType(source, R.id.slvPartbLinkPhone, "field 'mSlvPartbLinkPhone'", SingleLineViewNew.class);
        t.mSlvRequireDate = finder.findRequiredViewAsType(source, R.id.slv_require_date, "field 'mSlvRequireDate'", SingleLineViewNew.class);
        t.mSlvDeliveryStyle = finder.findRequiredViewAsType(source, R.id.slvDeliveryStyle, "field 'mSlvDeliveryStyle'", SingleLineViewNew.class);
        t.mSlvDeliveryAddress = finder.findRequiredViewAsType(source, R.id.slvDeliveryAddress, "field 'mSlvDeliveryAddress'", SingleLineViewNew.class);
        t.mSlvInvoiceType = finder.findRequiredViewAsType(source, R.id.slvInvoiceType, "field 'mSlvInvoiceType'", SingleLineViewNew.class);
        t.mSlvInvoiceDesc = finder.findRequiredViewAsType(source, R.id.slv_invoice_desc, "field 'mSlvInvoiceDesc'", SingleLineViewNew.class);
        t.mSlvOtherHelp = finder.findRequiredViewAsType(source, R.id.slvOtherHelp, "field 'mSlvOtherHelp'", SingleLineViewNew.class);
        t.mSlvTSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slvTSelfinfo1, "field 'mSlvTSelfinfo1'", SingleLineViewNew.class);
        t.mSlvTSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slvTSelfinfo2, "field 'mSlvTSelfinfo2'", SingleLineViewNew.class);
        t.mSlvTSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slvTSelfinfo3, "field 'mSlvTSelfinfo3'", SingleLineViewNew.class);
        t.mSlvTSelfinfo4 = finder.findRequiredViewAsType(source, R.id.slvTSelfinfo4, "field 'mSlvTSelfinfo4'", SingleLineViewNew.class);
        t.mSlvTSelfinfo5 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo5, "field 'mSlvTSelfinfo5'", SingleLineViewNew.class);
        t.mSlvDSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slvDSelfinfo1, "field 'mSlvDSelfinfo1'", SingleLineViewNew.class);
        t.mSlvDSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo2, "field 'mSlvDSelfinfo2'", SingleLineViewNew.class);
        t.mSlvDSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo3, "field 'mSlvDSelfinfo3'", SingleLineViewNew.class);
        t.mSlvSSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slvSSelfinfo1, "field 'mSlvSSelfinfo1'", SingleLineViewNew.class);
        t.mSlvSSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slvSSelfinfo2, "field 'mSlvSSelfinfo2'", SingleLineViewNew.class);
        t.mSlvSSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slvSSelfinfo3, "field 'mSlvSSelfinfo3'", SingleLineViewNew.class);
        t.mSlvSSelfinfo4 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo4, "field 'mSlvSSelfinfo4'", SingleLineViewNew.class);
        t.mSlvSSelfinfo5 = finder.findRequiredViewAsType(source, R.id.slvSSelfinfo5, "field 'mSlvSSelfinfo5'", SingleLineViewNew.class);
        t.mSlvTaSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slvTaSelfinfo1, "field 'mSlvTaSelfinfo1'", SingleLineViewNew.class);
        t.mSlvTaSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_ta_selfinfo2, "field 'mSlvTaSelfinfo2'", SingleLineViewNew.class);
        t.mSlvTaSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_ta_selfinfo3, "field 'mSlvTaSelfinfo3'", SingleLineViewNew.class);
        t.mSlvFSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slvFSelfinfo1, "field 'mSlvFSelfinfo1'", SingleLineViewNew.class);
        t.mSlvMoutbillStatus = finder.findRequiredViewAsType(source, R.id.slvMoutbillStatus, "field 'mSlvMoutbillStatus'", SingleLineViewNew.class);
        t.mSlvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_reg_staff_name, "field 'mSlvRegStaffName'", SingleLineViewNew.class);
        t.mSlvRegDate = finder.findRequiredViewAsType(source, R.id.slv_reg_date, "field 'mSlvRegDate'", SingleLineViewNew.class);
        // This is the only binding typed as LinearLayout; every other typed binding is a
        // SingleLineViewNew.
        t.mLlRootConfig = finder.findRequiredViewAsType(source, R.id.llRootConfig, "field 'mLlRootConfig'", LinearLayout.class);
        t.mSlvContractAmount = finder.findRequiredViewAsType(source, R.id.slv_contract_amount, "field 'mSlvContractAmount'", SingleLineViewNew.class);
        t.mSlvSendAmount = finder.findRequiredViewAsType(source, R.id.slv_send_amount, "field 'mSlvSendAmount'", SingleLineViewNew.class);
        t.mSlvShippedAmount = finder.findRequiredViewAsType(source, R.id.slv_shipped_amount, "field 'mSlvShippedAmount'", SingleLineViewNew.class);
        // Unlike the bindings above, these calls pass no view class, so nothing on this line fixes
        // the type these fields must hold.
        t.mInLineContractCode = finder.findRequiredView(source, R.id.cl_inline_contract_code, "field 'mInLineContractCode'");
        t.mInLinePartaName = finder.findRequiredView(source, R.id.cl_inline_parta_name, "field 'mInLinePartaName'");
        t.mInLinePartbName = finder.findRequiredView(source, R.id.cl_inline_part_bname, "field 'mInLinePartbName'");
        t.mInLineRequireDate = finder.findRequiredView(source, R.id.cl_inline_require_date, "field 'mInLineRequireDate'");
        t.mInLineInvoiceType = finder.findRequiredView(source, R.id.cl_inline_invoice_type, "field 'mInLineInvoiceType'");
        t.mInLineTSelfinfo1 = finder.findRequiredView(source, R.id.cl_inline_t_selfinfo1, "field 'mInLineTSelfinfo1'");
        t.mInLineDSelfinfo1 = finder.findRequiredView(source, R.id.cl_inline_d_selfinfo1, "field 'mInLineDSelfinfo1'");
        t.mInLineSSelfinfo1 = finder.findRequiredView(source, R.id.cl_inline_s_selfinfo1, "field 'mInLineSSelfinfo1'");
        t.mInLineTaSelfinfo1 = finder.findRequiredView(source, R.id.cl_inline_ta_selfinfo1, "field 'mInLineTaSelfinfo1'");
        t.mInLineFSelfinfo1 = finder.findRequiredView(source, R.id.cl_inline_f_selfinfo1, "field 'mInLineFSelfinfo1'");
        t.mInLineContractAmount = finder.findRequiredView(source, R.id.cl_inline_contract_amount, "field 'mInLineContractAmount'");
    }

    @Override
    public void unbind() {
        // A second call lands here with target already null and throws. Callers must unbind
        // exactly once.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every field set in the constructor must be nulled here too. Otherwise the fragment keeps
        // references to its views after unbinding.
        t.mSlvContractKindName = null;
        t.mSlvContractKindDesc = null;
        t.mSlvContractCode = null;
        t.mSlvDealManName = null;
        t.mSlvContractSignDate = null;
        t.mSlvPartaName = null;
        t.mSlvPartaAreaName = null;
        t.mSlvPartaLinkName = null;
        t.mSlvPartaLinkPhone = null;
        t.mSlvPartbName = null;
        t.mSlvPartbLinkName = null;
        t.mSlvPartbLinkPhone = null;
        t.mSlvRequireDate = null;
        t.mSlvDeliveryStyle = null;
        t.mSlvDeliveryAddress = null;
        t.mSlvInvoiceType = null;
        t.mSlvInvoiceDesc = null;
        t.mSlvOtherHelp = null;
        t.mSlvTSelfinfo1 = null;
        t.mSlvTSelfinfo2 = null;
        t.mSlvTSelfinfo3 = null;
        t.mSlvTSelfinfo4 = null;
        t.mSlvTSelfinfo5 = null;
        t.mSlvDSelfinfo1 = null;
        t.mSlvDSelfinfo2 = null;
        t.mSlvDSelfinfo3 = null;
        t.mSlvSSelfinfo1 = null;
        t.mSlvSSelfinfo2 = null;
        t.mSlvSSelfinfo3 = null;
        t.mSlvSSelfinfo4 = null;
        t.mSlvSSelfinfo5 = null;
        t.mSlvTaSelfinfo1 = null;
        t.mSlvTaSelfinfo2 = null;
        t.mSlvTaSelfinfo3 = null;
        t.mSlvFSelfinfo1 = null;
        t.mSlvMoutbillStatus = null;
        t.mSlvRegStaffName = null;
        t.mSlvRegDate = null;
        t.mLlRootConfig = null;
        t.mSlvContractAmount = null;
        t.mSlvSendAmount = null;
        t.mSlvShippedAmount = null;
        t.mInLineContractCode = null;
        t.mInLinePartaName = null;
        t.mInLinePartbName = null;
        t.mInLineRequireDate = null;
        t.mInLineInvoiceType = null;
        t.mInLineTSelfinfo1 = null;
        t.mInLineDSelfinfo1 = null;
        t.mInLineSSelfinfo1 = null;
        t.mInLineTaSelfinfo1 = null;
        t.mInLineFSelfinfo1 = null;
        t.mInLineContractAmount = null;
        // Clearing target is what makes a repeated unbind() fail instead of silently running
        // again.
        this.target = null;
    }
}
