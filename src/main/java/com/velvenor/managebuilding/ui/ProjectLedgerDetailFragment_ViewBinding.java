package com.velvenor.managebuilding.ui;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Binds the layout views of a ProjectLedgerDetailFragment to its fields and clears them again in
 * unbind. The type parameter lets the same binding serve any subclass of that fragment.
 */
public class ProjectLedgerDetailFragment_ViewBinding<T extends ProjectLedgerDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Every field set here must also be set to null in unbind, and each id must exist in the
     * layout given as source. Adding or removing a view means editing both methods.
     */
    public ProjectLedgerDetailFragment_ViewBinding(T t, Finder finder, Object source) {
        this.target = t;
        // The quoted label in each call names the field being assigned, so keep it matching when a
        // field is renamed.
        t.llRootConfig = finder.findRequiredViewAsType(source, R.id.ll_root_config, "field 'llRootConfig'", LinearLayout.class);
        t.slProjectKindName = finder.findRequiredViewAsType(source, R.id.sl_project_kind_name, "field 'slProjectKindName'", SingleLineViewNew.class);
        t.slProjectName = finder.findRequiredViewAsType(source, R.id.sl_project_Name, "field 'slProjectName'", SingleLineViewNew.class);
        t.slProjectSignDate = finder.findRequiredViewAsType(source, R.id.sl_project_sign_date, "field 'slProjectSignDate'", SingleLineViewNew.class);
        t.slIfMainRec = finder.findRequiredViewAsType(source, R.id.sl_if_main_rec, "field 'slIfMainRec'", SingleLineViewNew.class);
        t.slMainproject = finder.findRequiredViewAsType(source, R.id.sl_mainproject, "field 'slMainproject'", SingleLineViewNew.class);
        t.slPmDeptName = finder.findRequiredViewAsType(source, R.id.sl_pm_dept_name, "field 'slPmDeptName'", SingleLineViewNew.class);
        t.slPmName = finder.findRequiredViewAsType(source, R.id.sl_pm_name, "field 'slPmName'", SingleLineViewNew.class);
        t.slRequireDate = finder.findRequiredViewAsType(source, R.id.sl_require_date, "field 'slRequireDate'", SingleLineViewNew.class);
        t.slPmappName = finder.findRequiredViewAsType(source, R.id.sl_pmapp_name, "field 'slPmappName'", SingleLineViewNew.class);
        t.slPmappDeptName = finder.findRequiredViewAsType(source, R.id.sl_pmapp_dept_name, "field 'slPmappDeptName'", SingleLineViewNew.class);
        t.slTenderOffer = finder.findRequiredViewAsType(source, R.id.sl_tender_offer, "field 'slTenderOffer'", SingleLineViewNew.class);
        t.slPrincipalNames = finder.findRequiredViewAsType(source, R.id.sl_principal_names, "field 'slPrincipalNames'", SingleLineViewNew.class);
        t.cbIfAcceptance = finder.findRequiredViewAsType(source, R.id.cb_if_acceptance, "field 'cbIfAcceptance'", CheckBox.class);
        t.slFinishDate = finder.findRequiredViewAsType(source, R.id.sl_finish_date, "field 'slFinishDate'", SingleLineViewNew.class);
        t.slProjectPlanfee = finder.findRequiredViewAsType(source, R.id.sl_project_planfee, "field 'slProjectPlanfee'", SingleLineViewNew.class);
        t.slProjectRealfee = finder.findRequiredViewAsType(source, R.id.sl_project_realfee, "field 'slProjectRealfee'", SingleLineViewNew.class);
        t.slPartaName = finder.findRequiredViewAsType(source, R.id.sl_parta_name, "field 'slPartaName'", SingleLineViewNew.class);
        t.slPartaLinkName = finder.findRequiredViewAsType(source, R.id.sl_parta_link_name, "field 'slPartaLinkName'", SingleLineViewNew.class);
        t.slPartaLinkPhone = finder.findRequiredViewAsType(source, R.id.sl_parta_link_phone, "field 'slPartaLinkPhone'", SingleLineViewNew.class);
        t.slPartaEmail = finder.findRequiredViewAsType(source, R.id.sl_parta_email, "field 'slPartaEmail'", SingleLineViewNew.class);
        t.slPartbName = finder.findRequiredViewAsType(source, R.id.sl_partb_name, "field 'slPartbName'", SingleLineViewNew.class);
        t.slPartbLinkName = finder.findRequiredViewAsType(source, R.id.sl_partb_link_name, "field 'slPartbLinkName'", SingleLineViewNew.class);
        t.slPartbLinkPhone = finder.findRequiredViewAsType(source, R.id.sl_partb_link_phone, "field 'slPartbLinkPhone'", SingleLineViewNew.class);
        t.slPartbEmail = finder.findRequiredViewAsType(source, R.id.sl_partb_email, "field 'slPartbEmail'", SingleLineViewNew.class);
        t.slDataStatusName = finder.findRequiredViewAsType(source, R.id.sl_data_status_name, "field 'slDataStatusName'", SingleLineViewNew.class);
        t.slRegStaffName = finder.findRequiredViewAsType(source, R.id.sl_reg_staff_name, "field 'slRegStaffName'", SingleLineViewNew.class);
        t.slRegDate = finder.findRequiredViewAsType(source, R.id.sl_reg_date, "field 'slRegDate'", SingleLineViewNew.class);
        t.slProjectCode = finder.findRequiredViewAsType(source, R.id.sl_project_code, "field 'slProjectCode'", SingleLineViewNew.class);
        t.slBeginWorkDate = finder.findRequiredViewAsType(source, R.id.sl_begin_work_date, "field 'slBeginWorkDate'", SingleLineViewNew.class);
        t.slvTSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo1, "field 'slvTSelfinfo1'", SingleLineViewNew.class);
        t.slvTSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo2, "field 'slvTSelfinfo2'", SingleLineViewNew.class);
        t.slvTSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo3, "field 'slvTSelfinfo3'", SingleLineViewNew.class);
        t.slvTSelfinfo4 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo4, "field 'slvTSelfinfo4'", SingleLineViewNew.class);
        t.slvTSelfinfo5 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo5, "field 'slvTSelfinfo5'", SingleLineViewNew.class);
        t.slvDSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo1, "field 'slvDSelfinfo1'", SingleLineViewNew.class);
        t.slvDSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo2, "field 'slvDSelfinfo2'", SingleLineViewNew.class);
        t.slvDSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo3, "field 'slvDSelfinfo3'", SingleLineViewNew.class);
        t.slvSSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo1, "field 'slvSSelfinfo1'", SingleLineViewNew.class);
        t.slvSSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo2, "field 'slvSSelfinfo2'", SingleLineViewNew.class);
        t.slvSSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo3, "field 'slvSSelfinfo3'", SingleLineViewNew.class);
        t.slvSSelfinfo4 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo4, "field 'slvSSelfinfo4'", SingleLineViewNew.class);
        t.slvSSelfinfo5 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo5, "field 'slvSSelfinfo5'", SingleLineViewNew.class);
        t.slvTaSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_ta_selfinfo1, "field 'slvTaSelfinfo1'", SingleLineViewNew.class);
        t.slvTaSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_ta_selfinfo2, "field 'slvTaSelfinfo2'", SingleLineViewNew.class);
        t.slvTaSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_ta_selfinfo3, "field 'slvTaSelfinfo3'", SingleLineViewNew.class);
        t.slvFSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_f_selfinfo1, "field 'slvFSelfinfo1'", SingleLineViewNew.class);
        // Unlike the rest of this constructor, these five calls name no widget class, so the
        // matching fields have no class to keep in step here.
        t.mInLineTSelfinfo1 = finder.findRequiredView(source, R.id.in_lin_t_selfinfo1, "field 'mInLineTSelfinfo1'");
        t.mInLineDSelfinfo1 = finder.findRequiredView(source, R.id.in_lin_d_selfinfo1, "field 'mInLineDSelfinfo1'");
        t.mInLineSSelfinfo1 = finder.findRequiredView(source, R.id.in_lin_s_selfinfo1, "field 'mInLineSSelfinfo1'");
        t.mInLineTaSelfinfo1 = finder.findRequiredView(source, R.id.in_lin_ta_selfinfo1, "field 'mInLineTaSelfinfo1'");
        t.mInLineFSelfinfo1 = finder.findRequiredView(source, R.id.in_lin_f_selfinfo1, "field 'mInLineFSelfinfo1'");
        t.llPartab = finder.findRequiredViewAsType(source, R.id.ll_partab, "field 'llPartab'", LinearLayout.class);
        t.tvPartATitle = finder.findRequiredViewAsType(source, R.id.tv_partA_title, "field 'tvPartATitle'", TextView.class);
        t.tvPartBTitle = finder.findRequiredViewAsType(source, R.id.tv_partB_title, "field 'tvPartBTitle'", TextView.class);
        t.slProjectAddress = finder.findRequiredViewAsType(source, R.id.sl_project_address, "field 'slProjectAddress'", SingleLineViewNew.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one clears the target at its end. Callers must
        // unbind exactly once per binding.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling every bound field drops the fragment's references to its views, so no view is
        // held after unbind.
        t.llRootConfig = null;
        t.slProjectKindName = null;
        t.slProjectName = null;
        t.slProjectSignDate = null;
        t.slIfMainRec = null;
        t.slMainproject = null;
        t.slPmDeptName = null;
        t.slPmName = null;
        t.slRequireDate = null;
        t.slPmappName = null;
        t.slPmappDeptName = null;
        t.slTenderOffer = null;
        t.slPrincipalNames = null;
        t.cbIfAcceptance = null;
        t.slFinishDate = null;
        t.slProjectPlanfee = null;
        t.slProjectRealfee = null;
        t.slPartaName = null;
        t.slPartaLinkName = null;
        t.slPartaLinkPhone = null;
        t.slPartaEmail = null;
        t.slPartbName = null;
        t.slPartbLinkName = null;
        t.slPartbLinkPhone = null;
        t.slPartbEmail = null;
        t.slDataStatusName = null;
        t.slRegStaffName = null;
        t.slRegDate = null;
        t.slProjectCode = null;
        t.slBeginWorkDate = null;
        t.slvTSelfinfo1 = null;
        t.slvTSelfinfo2 = null;
        t.slvTSelfinfo3 = null;
        t.slvTSelfinfo4 = null;
        t.slvTSelfinfo5 = null;
        t.slvDSelfinfo1 = null;
        t.slvDSelfinfo2 = null;
        t.slvDSelfinfo3 = null;
        t.slvSSelfinfo1 = null;
        t.slvSSelfinfo2 = null;
        t.slvSSelfinfo3 = null;
        t.slvSSelfinfo4 = null;
        t.slvSSelfinfo5 = null;
        t.slvTaSelfinfo1 = null;
        t.slvTaSelfinfo2 = null;
        t.slvTaSelfinfo3 = null;
        t.slvFSelfinfo1 = null;
        t.mInLineTSelfinfo1 = null;
        t.mInLineDSelfinfo1 = null;
        t.mInLineSSelfinfo1 = null;
        t.mInLineTaSelfinfo1 = null;
        t.mInLineFSelfinfo1 = null;
        t.llPartab = null;
        t.tvPartATitle = null;
        t.tvPartBTitle = null;
        t.slProjectAddress = null;
        // This is cleared last, so the null check above only trips on a repeat call, after every
        // field is already null.
        this.target = null;
    }
}
