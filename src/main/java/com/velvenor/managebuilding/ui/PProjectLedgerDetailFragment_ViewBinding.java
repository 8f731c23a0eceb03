/*
 * Wires the view fields of a PProjectLedgerDetailFragment to views found in a layout by resource
 * id, and later clears them. The constructor does all the lookups through Butter Knife's Finder.
 * The unbind method sets the same fields back to null. The target field holds the fragment between
 * the two calls and also records whether the binding is still live. Build the binding once, and
 * call unbind at most once: a second call throws.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class PProjectLedgerDetailFragment_ViewBinding<T extends PProjectLedgerDetailFragment> implements Unbinder {
    /**
     * Holds the fragment whose fields were filled. It is null after unbind, and unbind reads that
     * null to refuse a second clearing.
     */
    protected T target;

    /**
     * The source is whatever the Finder searches for views in. Each findRequired call fails with
     * an exception when the id is not present, and the quoted text names the field in that error.
     * One missing view therefore stops the whole binding, and the fields after it stay unassigned.
     */
    public PProjectLedgerDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        // The target is stored before any lookup so that unbind can reach the same fragment later.
        this.target = target;

        // findRequiredViewAsType also checks that the found view is of the given class. A layout
        // that declares one of these ids with another widget type fails here, not at first use.
        target.slProjectKindName = finder.findRequiredViewAsType(source, R.id.sl_project_kind_name, "field 'slProjectKindName'", SingleLineViewNew.class);
        target.slProjectName = finder.findRequiredViewAsType(source, R.id.sl_project_name, "field 'slProjectName'", SingleLineViewNew.class);
        target.slReserveCode = finder.findRequiredViewAsType(source, R.id.sl_reserve_code, "field 'slReserveCode'", SingleLineViewNew.class);
        target.slTenderOffer = finder.findRequiredViewAsType(source, R.id.sl_tender_offer, "field 'slTenderOffer'", SingleLineViewNew.class);
        target.slPmName = finder.findRequiredViewAsType(source, R.id.sl_pm_name, "field 'slPmName'", SingleLineViewNew.class);
        target.slProjectRequire = finder.findRequiredViewAsType(source, R.id.sl_project_require, "field 'slProjectRequire'", SingleLineViewNew.class);
        target.slProjectExplain = finder.findRequiredViewAsType(source, R.id.sl_project_explain, "field 'slProjectExplain'", SingleLineViewNew.class);
        // These five lines use the untyped findRequiredView, so no class check is made. Their
        // fields only have to accept a plain View.
        target.mInLineTSelfinfo1 = finder.findRequiredView(source, R.id.m_in_line_t_selfinfo_1, "field 'mInLineTSelfinfo1'");
        target.mInLineDSelfinfo1 = finder.findRequiredView(source, R.id.m_in_line_d_selfinfo_1, "field 'mInLineDSelfinfo1'");
        target.mInLineSSelfinfo1 = finder.findRequiredView(source, R.id.m_in_line_s_selfinfo_1, "field 'mInLineSSelfinfo1'");
        target.mInLineTaSelfinfo1 = finder.findRequiredView(source, R.id.m_in_line_ta_selfinfo_1, "field 'mInLineTaSelfinfo1'");
        target.mInLineFSelfinfo1 = finder.findRequiredView(source, R.id.m_in_line_f_selfinfo_1, "field 'mInLineFSelfinfo1'");
        // The slv fields come in numbered groups under the prefixes T, D, S, Ta and F. Each is
        // bound to the id with the same prefix and number, so a renumbered id in the layout must
        // be renamed here as well.
        target.slvTSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo_1, "field 'slvTSelfinfo1'", SingleLineViewNew.class);
        target.slvTSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo_2, "field 'slvTSelfinfo2'", SingleLineViewNew.class);
        target.slvTSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo_3, "field 'slvTSelfinfo3'", SingleLineViewNew.class);
        target.slvTSelfinfo4 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo_4, "field 'slvTSelfinfo4'", SingleLineViewNew.class);
        target.slvTSelfinfo5 = finder.findRequiredViewAsType(source, R.id.slv_t_selfinfo_5, "field 'slvTSelfinfo5'", SingleLineViewNew.class);
        target.slvDSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo_1, "field 'slvDSelfinfo1'", SingleLineViewNew.class);
        target.slvDSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo_2, "field 'slvDSelfinfo2'", SingleLineViewNew.class);
        target.slvDSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_d_selfinfo_3, "field 'slvDSelfinfo3'", SingleLineViewNew.class);
        target.slvSSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo_1, "field 'slvSSelfinfo1'", SingleLineViewNew.class);
        target.slvSSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo_2, "field 'slvSSelfinfo2'", SingleLineViewNew.class);
        target.slvSSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo_3, "field 'slvSSelfinfo3'", SingleLineViewNew.class);
        target.slvSSelfinfo4 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo_4, "field 'slvSSelfinfo4'", SingleLineViewNew.class);
        target.slvSSelfinfo5 = finder.findRequiredViewAsType(source, R.id.slv_s_selfinfo_5, "field 'slvSSelfinfo5'", SingleLineViewNew.class);
        target.slvTaSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_ta_selfinfo_1, "field 'slvTaSelfinfo1'", SingleLineViewNew.class);
        target.slvTaSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_ta_selfinfo_2, "field 'slvTaSelfinfo2'", SingleLineViewNew.class);
        target.slvTaSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_ta_selfinfo_3, "field 'slvTaSelfinfo3'", SingleLineViewNew.class);
        target.slvFSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_f_selfinfo_1, "field 'slvFSelfinfo1'", SingleLineViewNew.class);
        target.slPartaName = finder.findRequiredViewAsType(source, R.id.sl_parta_name, "field 'slPartaName'", SingleLineViewNew.class);
        target.slPartaLinkName = finder.findRequiredViewAsType(source, R.id.sl_parta_link_name, "field 'slPartaLinkName'", SingleLineViewNew.class);
        target.slPartaLinkPhone = finder.findRequiredViewAsType(source, R.id.sl_parta_link_phone, "field 'slPartaLinkPhone'", SingleLineViewNew.class);
        target.slPartaEmail = finder.findRequiredViewAsType(source, R.id.sl_parta_email, "field 'slPartaEmail'", SingleLineViewNew.class);
        target.slPartbName = finder.findRequiredViewAsType(source, R.id.sl_partb_name, "field 'slPartbName'", SingleLineViewNew.class);
        target.slPartbLinkName = finder.findRequiredViewAsType(source, R.id.sl_partb_link_name, "field 'slPartbLinkName'", SingleLineViewNew.class);
        target.slPartbLinkPhone = finder.findRequiredViewAsType(source, R.id.sl_partb_link_phone, "field 'slPartbLinkPhone'", SingleLineViewNew.class);
        target.slPartbEmail = finder.findRequiredViewAsType(source, R.id.sl_partb_email, "field 'slPartbEmail'", SingleLineViewNew.class);
        // Container views are checked as LinearLayout, not as SingleLineViewNew. A layout change
        // to another container type breaks the binding at this line.
        target.llPartab = finder.findRequiredViewAsType(source, R.id.ll_partab, "field 'llPartab'", LinearLayout.class);
        // The two section titles are checked as TextView.
        target.tvPartATitle = finder.findRequiredViewAsType(source, R.id.tv_part_a_title, "field 'tvPartATitle'", TextView.class);
        target.tvPartBTitle = finder.findRequiredViewAsType(source, R.id.tv_part_b_title, "field 'tvPartBTitle'", TextView.class);
        target.slDataStatusName = finder.findRequiredViewAsType(source, R.id.sl_data_status_name, "field 'slDataStatusName'", SingleLineViewNew.class);
        target.slRegStaffName = finder.findRequiredViewAsType(source, R.id.sl_reg_staff_name, "field 'slRegStaffName'", SingleLineViewNew.class);
        target.slRegDate = finder.findRequiredViewAsType(source, R.id.sl_reg_date, "field 'slRegDate'", SingleLineViewNew.class);
        // Checked as LinearLayout, like llPartab above.
        target.llRootConfig = finder.findRequiredViewAsType(source, R.id.ll_root_config, "field 'llRootConfig'", LinearLayout.class);
        target.slBidCode = finder.findRequiredViewAsType(source, R.id.sl_bid_code, "field 'slBidCode'", SingleLineViewNew.class);
        target.slPackageNo = finder.findRequiredViewAsType(source, R.id.sl_package_no, "field 'slPackageNo'", SingleLineViewNew.class);
        target.slBidCompany = finder.findRequiredViewAsType(source, R.id.sl_bid_company, "field 'slBidCompany'", SingleLineViewNew.class);
        target.slBidKind = finder.findRequiredViewAsType(source, R.id.sl_bid_kind, "field 'slBidKind'", SingleLineViewNew.class);
        // The id and field keep the spelling Docutment. The id, field and description text must
        // all match the layout and the fragment exactly as written.
        target.slBidDocutmentEndDate = finder.findRequiredViewAsType(source, R.id.sl_bid_docutment_end_date, "field 'slBidDocutmentEndDate'", SingleLineViewNew.class);
        target.slBidEndDate = finder.findRequiredViewAsType(source, R.id.sl_bid_end_date, "field 'slBidEndDate'", SingleLineViewNew.class);
    }

    /**
     * Unbinding drops every view reference the constructor set. After this the fragment no longer
     * points at the old views, and any of its code that reads these fields sees null.
     */
    @Override
    public void unbind() {
        // The target is copied to a local so the fields can be cleared through it before the
        // member is nulled at the end.
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // This list has to name every field the constructor assigns. A field added there but left
        // out here keeps its view after unbind.
        target.slProjectKindName = null;
        target.slProjectName = null;
        target.slReserveCode = null;
        target.slTenderOffer = null;
        target.slPmName = null;
        target.slProjectRequire = null;
        target.slProjectExplain = null;
        target.mInLineTSelfinfo1 = null;
        target.mInLineDSelfinfo1 = null;
        target.mInLineSSelfinfo1 = null;
        target.mInLineTaSelfinfo1 = null;
        target.mInLineFSelfinfo1 = null;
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
        target.slPartaName = null;
        target.slPartaLinkName = null;
        target.slPartaLinkPhone = null;
        target.slPartaEmail = null;
        target.slPartbName = null;
        target.slPartbLinkName = null;
        target.slPartbLinkPhone = null;
        target.slPartbEmail = null;
        target.llPartab = null;
        target.tvPartATitle = null;
        target.tvPartBTitle = null;
        target.slDataStatusName = null;
        target.slRegStaffName = null;
        target.slRegDate = null;
        target.llRootConfig = null;
        target.slBidCode = null;
        target.slPackageNo = null;
        target.slBidCompany = null;
        target.slBidKind = null;
        target.slBidDocutmentEndDate = null;
        target.slBidEndDate = null;

        // Nulling the member last marks the binding as spent. This is what the guard at the top
        // checks on any later call.
        this.target = null;
    }
}
