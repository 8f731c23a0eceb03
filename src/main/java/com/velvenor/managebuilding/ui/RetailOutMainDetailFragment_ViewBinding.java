/*
 * Binds the views of a RetailOutMainDetailFragment layout to the fragment's fields and later
 * clears them. The constructor looks up every view by resource id in the given source through
 * ButterKnife's Finder, so after construction each listed field holds a view. Required lookups
 * fail with an exception instead of leaving a field null when the id is absent or the view has
 * another type. unbind undoes each assignment and may run once per binding instance.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

/**
 * The type parameter lets the same binding fill the fields of RetailOutMainDetailFragment or of
 * any subclass of it.
 */
public class RetailOutMainDetailFragment_ViewBinding<T extends RetailOutMainDetailFragment> implements Unbinder{
    /**
     * Holds the fragment whose fields were filled; unbind sets it to null, and that null marks the
     * binding as already cleared.
     */
    protected T target;
    /**
     * Source is the root object the finder searches, such as the fragment's inflated view; every
     * lookup runs here at once, so a single missing id makes construction fail and no binding is
     * returned.
     */
    public RetailOutMainDetailFragment_ViewBinding(T target, Finder finder, Object source){
        this.target=target;
        // The quoted string names the field in the error message that a failed required lookup
        // produces, so a missing slv_moutbill_no is reported as field 'slvMoutbillNo'.
        target.slvMoutbillNo=finder.findRequiredViewAsType(source, R.id.slv_moutbill_no, "field 'slvMoutbillNo'",SingleLineView.class);
        target.slvMcustomerName=finder.findRequiredViewAsType(source, R.id.slv_mcustomer_name, "field 'slvMcustomerName'",SingleLineView.class);
        target.slvCustomerPhone=finder.findRequiredViewAsType(source, R.id.slv_customer_phone, "field 'slvCustomerPhone'",SingleLineView.class);
        target.slvMaterialKindName=finder.findRequiredViewAsType(source, R.id.slv_material_kind_name, "field 'slvMaterialKindName'",SingleLineView.class);
        target.slvMcustomerDeptName=finder.findRequiredViewAsType(source, R.id.slv_mcustomer_dept_name, "field 'slvMcustomerDeptName'",SingleLineView.class);
        target.slvMoutappmanName=finder.findRequiredViewAsType(source, R.id.slv_moutappman_name, "field 'slvMoutappmanName'",SingleLineView.class);
        target.slvMoutappDate=finder.findRequiredViewAsType(source, R.id.slv_moutapp_date, "field 'slvMoutappDate'",SingleLineView.class);
        target.slvStorageName=finder.findRequiredViewAsType(source, R.id.slv_storage_name, "field 'slvStorageName'",SingleLineView.class);
        target.slvDeliveryDate=finder.findRequiredViewAsType(source, R.id.slv_delivery_date, "field 'slvDeliveryDate'",SingleLineView.class);
        target.slvInvoiceNo=finder.findRequiredViewAsType(source, R.id.slv_invoice_no, "field 'slvInvoiceNo'",SingleLineView.class);
        target.slvMoutCom=finder.findRequiredViewAsType(source, R.id.slv_mout_com, "field 'slvMoutCom'",SingleLineView.class);
        target.slvDeliveryAddress=finder.findRequiredViewAsType(source, R.id.slv_delivery_address, "field 'slvDeliveryAddress'",SingleLineView.class);
        target.slvRemark=finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'slvRemark'",SingleLineView.class);
        // The numbered selfinfo views in the T, D, S and F groups are each bound separately;
        // adding or removing one in the layout needs a matching line here and in unbind.
        target.slvTSelfinfo1=finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo1, "field 'slvTSelfinfo1'",SingleLineView.class);
        target.slvTSelfinfo2=finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo2, "field 'slvTSelfinfo2'",SingleLineView.class);
        target.slvTSelfinfo3=finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo3, "field 'slvTSelfinfo3'",SingleLineView.class);
        target.slvTSelfinfo4=finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo4, "field 'slvTSelfinfo4'",SingleLineView.class);
        target.slvTSelfinfo5=finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo5, "field 'slvTSelfinfo5'",SingleLineView.class);
        target.slvDSelfinfo1=finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo1, "field 'slvDSelfinfo1'",SingleLineView.class);
        target.slvDSelfinfo2=finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo2, "field 'slvDSelfinfo2'",SingleLineView.class);
        target.slvDSelfinfo3=finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo3, "field 'slvDSelfinfo3'",SingleLineView.class);
        target.slvSSelfinfo1=finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo1, "field 'slvSSelfinfo1'",SingleLineView.class);
        target.slvSSelfinfo2=finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo2, "field 'slvSSelfinfo2'",SingleLineView.class);
        target.slvSSelfinfo3=finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo3, "field 'slvSSelfinfo3'",SingleLineView.class);
        target.slvSSelfinfo4=finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo4, "field 'slvSSelfinfo4'",SingleLineView.class);
        target.slvSSelfinfo5=finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo5, "field 'slvSSelfinfo5'",SingleLineView.class);
        target.slvFSelfinfo1=finder.findRequiredViewAsType(source, R.id.slv_f_selfinfo1, "field 'slvFSelfinfo1'",SingleLineView.class);
        target.slvRegStaffName=finder.findRequiredViewAsType(source, R.id.slv_reg_staff_name, "field 'slvRegStaffName'",SingleLineView.class);
        target.slvRegDate=finder.findRequiredViewAsType(source, R.id.slv_reg_date, "field 'slvRegDate'",SingleLineView.class);
        target.slvMoutbillStatus=finder.findRequiredViewAsType(source, R.id.slv_moutbill_status, "field 'slvMoutbillStatus'",SingleLineView.class);
        target.slvMoutdealmanName=finder.findRequiredViewAsType(source, R.id.slv_moutdealman_name, "field 'slvMoutdealmanName'",SingleLineView.class);
        target.slvMoutdealDate=finder.findRequiredViewAsType(source, R.id.slv_moutdeal_date, "field 'slvMoutdealDate'",SingleLineView.class);
        target.slvMoutconfmanName=finder.findRequiredViewAsType(source, R.id.slv_moutconfman_name, "field 'slvMoutconfmanName'",SingleLineView.class);
        // The one view bound as LinearLayout rather than SingleLineView; the class passed must
        // match the view declared in the layout or the lookup fails.
        target.llRootConfig=finder.findRequiredViewAsType(source, R.id.ll_root_config, "field 'llRootConfig'",LinearLayout.class);
        target.slvInvoiceType=finder.findRequiredViewAsType(source, R.id.slv_invoice_type, "field 'slvInvoiceType'",SingleLineView.class);
        target.slvInvoiceDesc=finder.findRequiredViewAsType(source, R.id.slv_invoice_desc, "field 'slvInvoiceDesc'",SingleLineView.class);
    }
    @Override
    public void unbind(){
        // A local copy lets the null check and all the clearing work on the same reference.
        T target=this.target;
        // A second call finds target already null and throws, so calling unbind twice is an error,
        // not a no-op.
        if(target==null) throw new IllegalStateException("Bindings already cleared.");
        target.slvMoutbillNo=null;
        target.slvMcustomerName=null;
        target.slvCustomerPhone=null;
        target.slvMaterialKindName=null;
        target.slvMcustomerDeptName=null;
        target.slvMoutappmanName=null;
        target.slvMoutappDate=null;
        target.slvStorageName=null;
        target.slvDeliveryDate=null;
        target.slvInvoiceNo=null;
        target.slvMoutCom=null;
        target.slvDeliveryAddress=null;
        target.slvRemark=null;
        target.slvTSelfinfo1=null;
        target.slvTSelfinfo2=null;
        target.slvTSelfinfo3=null;
        target.slvTSelfinfo4=null;
        target.slvTSelfinfo5=null;
        target.slvDSelfinfo1=null;
        target.slvDSelfinfo2=null;
        target.slvDSelfinfo3=null;
        target.slvSSelfinfo1=null;
        target.slvSSelfinfo2=null;
        target.slvSSelfinfo3=null;
        target.slvSSelfinfo4=null;
        target.slvSSelfinfo5=null;
        target.slvFSelfinfo1=null;
        target.slvRegStaffName=null;
        target.slvRegDate=null;
        target.slvMoutbillStatus=null;
        target.slvMoutdealmanName=null;
        target.slvMoutdealDate=null;
        target.slvMoutconfmanName=null;
        // Fields added to the constructor must also be cleared here, or the fragment keeps that
        // view after unbind.
        target.llRootConfig=null;
        target.slvInvoiceType=null;
        target.slvInvoiceDesc=null;
        // Cleared last so the guard above only fires once every field has been reset, and so the
        // binding stops referring to the fragment.
        this.target=null;
    }
}
