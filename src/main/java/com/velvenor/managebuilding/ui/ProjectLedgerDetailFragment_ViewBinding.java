/*
 * Binds the views of a ProjectLedgerDetailFragment layout into that fragment's fields, and later
 * clears them. The constructor looks up each id in the given source through the Finder and writes
 * the result straight into the target's fields. unbind then sets the same fields to null and drops
 * the stored target. A binding therefore supports a single unbind: the second call throws.
 */
package com.velvenor.managebuilding.ui;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Generic over T so that one binding type serves ProjectLedgerDetailFragment and any subclass of
 * it. It reaches into the fields directly, so every field named here must be visible from this
 * package and must not be private.
 */
public class ProjectLedgerDetailFragment_ViewBinding<T extends ProjectLedgerDetailFragment> implements Unbinder {
    /**
     * Holds the fragment being bound until unbind runs. unbind uses a null here as the sign that
     * the bindings were already cleared.
     */
    protected T target;

    /**
     * Runs every lookup at once, in the order written. Finder is ButterKnife's lookup strategy
     * over source, which is whatever root the caller passes. The quoted "field '…'" text only
     * names the field in the error thrown when a required view cannot be found or cast. A single
     * absent id in the layout therefore stops the whole binding.
     */
    public ProjectLedgerDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType also casts the found view to the given class. An id that points
        // at a view of another type fails here instead of later in the fragment.
        target.llRootConfig = finder.findRequiredViewAsType(source, R.id.ll_root_config, "field 'llRootConfig'", LinearLayout.class);
        target.slProjectKindName = finder.findRequiredViewAsType(source, R.id.sl_project_kind_name, "field 'slProjectKindName'", SingleLineViewNew.class);
        // The id keeps its capital N, and resource ids are case-sensitive, so the layout must
        // declare it with the same spelling.
        target.slProjectName = finder.findRequiredViewAsType(source, R.id.sl_project_Name, "field 'slProjectName'", SingleLineViewNew.class);
        target.slProjectSignDate = finder.findRequiredViewAsType(source, R.id.sl_project_sign_date, "field 'slProjectSignDate'", SingleLineViewNew.class);
        target.slIfMainRec = finder.findRequiredViewAsType(source, R.id.sl_if_main_rec, "field 'slIfMainRec'", SingleLineViewNew.class);
        target.slMainproject = finder.findRequiredViewAsType(source, R.id.sl_mainproject, "field 'slMainproject'", SingleLineViewNew.class);
        target.slPmDeptName = finder.findRequiredViewAsType(source, R.id.sl_pm_dept_name, "field 'slPmDeptName'", SingleLineViewNew.class);
        target.slPmName = finder.findRequiredViewAsType(source, R.id.sl_pm_name, "field 'slPmName'", SingleLineViewNew.class);
        target.slRequireDate = finder.findRequiredViewAsType(source, R.id.sl_require_date, "field 'slRequireDate'", SingleLineViewNew.class);
        target.slPmappName = finder.findRequiredViewAsType(source, R.id.sl_pmapp_name, "field 'slPmappName'", SingleLineViewNew.class);
        target.slPmappDeptName = finder.findRequiredViewAsType(source, R.id.sl_pmapp_dept_name, "field 'slPmappDeptName'", SingleLineViewNew.class);
        target.slTenderOffer = finder.findRequiredViewAsType(source, R.id.sl_tender_offer, "field 'slTenderOffer'", SingleLineViewNew.class);
        target.slPrincipalNames = finder.findRequiredViewAsType(source, R.id.sl_principal_names, "field 'slPrincipalNames'", SingleLineViewNew.class);
        // This is the only CheckBox among the bound fields. Every other labelled row is a
        // SingleLineViewNew.
        target.cbIfAcceptance = finder.findRequiredViewAsType(source, R.id.cb_if_acceptance, "field 'cbIfAcceptance'", CheckBox.class);
        target.slFinishDate = finder.findRequiredViewAsType(source, R.id.sl_finish_date, "field 'slFinishDate'", SingleLineViewNew.class);
        target.slProjectPlanfee = finder.findRequiredViewAsType(source, R.id.sl_project_planfee, "field 'slProjectPlanfee'", SingleLineViewNew.class);
        target.slProjectRealfee = finder.findRequiredViewAsType(source, R.id.sl_project_realfee, "field 'slProjectRealfee'", SingleLineViewNew.class);
        target.slPartaName = finder.findRequiredViewAsType(source, R.id.sl_parta_name, "field 'slPartaName'", SingleLineViewNew.class);
        target.slPartaLinkName = finder.findRequiredViewAsType(source, R.id.sl_parta_link_name, "field 'slPartaLinkName'", SingleLineViewNew.class);
        target.slPartaLinkPhone = finder.findRequiredViewAsType(source, R.id.sl_parta_link_phone, "field 'slPartaLinkPhone'", SingleLineViewNew.class);
        target.slPartaEmail = finder.findRequiredViewAsType(source, R.id.sl_parta_email, "field 'slPartaEmail'", SingleLineViewNew.class);
        target.slPartbName = finder.findRequiredViewAsType(source, R.id.sl_partb_name, "field 'slPartbName'", SingleLineViewNew.class);
        target.slPartbLinkName = finder.findRequiredViewAsType(source, R.id.sl_partb_link_name, "field 'slPartbLinkName'", SingleLineViewNew.class);
        target.slPartbLinkPhone = finder.findRequiredViewAsType(source, R.id.sl_partb_link_phone, "field 'slPartbLinkPhone'", SingleLineViewNew.class);
        target.slPartbEmail = finder.findRequiredViewAsType(source, R.id.sl_partb_email, "field 'slPartbEmail'", SingleLineViewNew.class);
        target.slDataStatusName = finder.findRequiredViewAsType(source, R.id.sl_data_status_name, "field 'slDataStatusName'", SingleLineViewNew.class);
        target.slRegStaffName = finder.findRequiredViewAsType(source, R.id.sl_reg_staff_name, "field 'slRegStaffName'", SingleLineViewNew.class);
        target.slRegDate = finder.findRequiredViewAsType(source, R.id.sl_reg_date, "field 'slRegDate'", SingleLineViewNew.class);
        target.slProjectCode = finder.findRequiredViewAsType(source, R.id.sl_project_code, "field 'slProjectCode'", SingleLineViewNew.class);
        target.slBeginWorkDate = finder.findRequiredViewAsType(source, R.id.sl_begin_work_date, "field 'slBeginWorkDate'", SingleLineViewNew.class);
        // The numbered selfinfo rows come in groups with the prefixes T (five), D (three), S
        // (five), Ta (three) and F (one). Adding a row means adding a matching id, a line here and
        // a matching null in unbind.
        target.slvTSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo1, "field 'slvTSelfinfo1'", SingleLineViewNew.class);
        target.slvTSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo2, "field 'slvTSelfinfo2'", SingleLineViewNew.class);
        target.slvTSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo3, "field 'slvTSelfinfo3'", SingleLineViewNew.class);
        target.slvTSelfinfo4 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo4, "field 'slvTSelfinfo4'", SingleLineViewNew.class);
        target.slvTSelfinfo5 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo5, "field 'slvTSelfinfo5'", SingleLineViewNew.class);
        target.slvDSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo1, "field 'slvDSelfinfo1'", SingleLineViewNew.class);
        target.slvDSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo2, "field 'slvDSelfinfo2'", SingleLineViewNew.class);
        target.slvDSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo3, "field 'slvDSelfinfo3'", SingleLineViewNew.class);
        target.slvSSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo1, "field 'slvSSelfinfo1'", SingleLineViewNew.class);
        target.slvSSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo2, "field 'slvSSelfinfo2'", SingleLineViewNew.class);
        target.slvSSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo3, "field 'slvSSelfinfo3'", SingleLineViewNew.class);
        target.slvSSelfinfo4 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo4, "field 'slvSSelfinfo4'", SingleLineViewNew.class);
        target.slvSSelfinfo5 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo5, "field 'slvSSelfinfo5'", SingleLineViewNew.class);
        target.slvTaSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_ta_selfinfo1, "field 'slvTaSelfinfo1'", SingleLineViewNew.class);
        target.slvTaSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_ta_selfinfo2, "field 'slvTaSelfinfo2'", SingleLineViewNew.class);
        target.slvTaSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_ta_selfinfo3, "field 'slvTaSelfinfo3'", SingleLineViewNew.class);
        target.slvFSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_f_selfinfo1, "field 'slvFSelfinfo1'", SingleLineViewNew.class);
        // This lookup passes no class, so no cast is made and the field receives a plain View.
        // These five lines bind the in_lin_*_selfinfo1 views.
        target.mInLineTSelfinfo1 = finder.findRequiredView(source, R.id.in_lin_t_selfinfo1, "field 'mInLineTSelfinfo1'");
        target.mInLineDSelfinfo1 = finder.findRequiredView(source, R.id.in_lin_d_selfinfo1, "field 'mInLineDSelfinfo1'");
        target.mInLineSSelfinfo1 = finder.findRequiredView(source, R.id.in_lin_s_selfinfo1, "field 'mInLineSSelfinfo1'");
        target.mInLineTaSelfinfo1 = finder.findRequiredView(source, R.id.in_lin_ta_selfinfo1, "field 'mInLineTaSelfinfo1'");
        target.mInLineFSelfinfo1 = finder.findRequiredView(source, R.id.in_lin_f_selfinfo1, "field 'mInLineFSelfinfo1'");
        // The container and its two title TextViews are bound separately from the party rows they
        // sit near.
        target.llPartab = finder.findRequiredViewAsType(source, R.id.ll_partab, "field 'llPartab'", LinearLayout.class);
        target.tvPartATitle = finder.findRequiredViewAsType(source, R.id.tv_partA_title, "field 'tvPartATitle'", TextView.class);
        target.tvPartBTitle = finder.findRequiredViewAsType(source, R.id.tv_partB_title, "field 'tvPartBTitle'", TextView.class);
        // This is the last lookup. unbind clears the fields in the same order, ending with this
        // same field.
        target.slProjectAddress = finder.findRequiredViewAsType(source, R.id.sl_project_address, "field 'slProjectAddress'", SingleLineViewNew.class);
    }

    /**
     * Releases every view reference that the constructor stored, so the fragment no longer points
     * at views from a layout that is gone. It can succeed only once per binding.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the target was cleared, fails loudly here instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Each field assigned in the constructor is set back to null here. A field added above but
        // left out of this list would keep its view alive after unbind.
        target.llRootConfig = null;
        target.slProjectKindName = null;
        target.slProjectName = null;
        target.slProjectSignDate = null;
        target.slIfMainRec = null;
        target.slMainproject = null;
        target.slPmDeptName = null;
        target.slPmName = null;
        target.slRequireDate = null;
        target.slPmappName = null;
        target.slPmappDeptName = null;
        target.slTenderOffer = null;
        target.slPrincipalNames = null;
        target.cbIfAcceptance = null;
        target.slFinishDate = null;
        target.slProjectPlanfee = null;
        target.slProjectRealfee = null;
        target.slPartaName = null;
        target.slPartaLinkName = null;
        target.slPartaLinkPhone = null;
        target.slPartaEmail = null;
        target.slPartbName = null;
        target.slPartbLinkName = null;
        target.slPartbLinkPhone = null;
        target.slPartbEmail = null;
        target.slDataStatusName = null;
        target.slRegStaffName = null;
        target.slRegDate = null;
        target.slProjectCode = null;
        target.slBeginWorkDate = null;
        target.slvTSelfinfo1 = null;
        target.slvTSelfinfo2 = null;
        target.slvTSelfinfo3 = null;
        target.slvTSelfinfo4 = null;
        target.slvTSelfinfo5 = null;
        target.slvDSelfinfo1 = null;
        target.slvDSelfinfo2 = null;
        target.slvDSelfinfo3 = null;
        target.slvSSelfinfo1 = null;
        target.slvSSelfinfo2 = null;
        target.slvSSelfinfo3 = null;
        target.slvSSelfinfo4 = null;
        target.slvSSelfinfo5 = null;
        target.slvTaSelfinfo1 = null;
        target.slvTaSelfinfo2 = null;
        target.slvTaSelfinfo3 = null;
        target.slvFSelfinfo1 = null;
        target.mInLineTSelfinfo1 = null;
        target.mInLineDSelfinfo1 = null;
        target.mInLineSSelfinfo1 = null;
        target.mInLineTaSelfinfo1 = null;
        target.mInLineFSelfinfo1 = null;
        target.llPartab = null;
        target.tvPartATitle = null;
        target.tvPartBTitle = null;
        target.slProjectAddress = null;
        // Clearing the target last makes any later unbind take the exception branch above.
        this.target = null;
    }
}
