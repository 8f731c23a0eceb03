/*
 * Binds the nine view fields of a FinanceFindDetailFragment to the views in its layout, and clears
 * them again on unbind. The constructor looks up each view by id through the Finder and stores it
 * in the matching field of the target. The binding keeps the target until unbind nulls every field
 * and then the target itself, so each binding can be cleared only once.
 */
package com.velvenor.managebuilding.ui;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class FinanceFindDetailFragment_ViewBinding<T extends FinanceFindDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws at once if source has no view with that id, or if the view is not of the
     * requested type. The quoted field name only labels that error.
     */
    public FinanceFindDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tvDiscoverIntroduction = finder.findRequiredViewAsType(source, R.id.tv_discover_introduction, "field 'tvDiscoverIntroduction'", SingleLineViewNew.class);
        target.tvTitle1 = finder.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", SingleLineViewNew.class);
        target.wvContext = finder.findRequiredViewAsType(source, R.id.wv_context, "field 'wvContext'", WebView.class);
        target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", MultiLinesViewNew.class);
        target.tvFilePath = finder.findRequiredViewAsType(source, R.id.tv_filePath, "field 'tvFilePath'", SingleLineViewNew.class);
        target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_regstaffname, "field 'tvRegStaffName'", SingleLineViewNew.class);
        target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_regdate, "field 'tvRegDate'", SingleLineViewNew.class);
        target.tvCheckStaffName = finder.findRequiredViewAsType(source, R.id.tv_checkstaffname, "field 'tvCheckStaffName'", SingleLineViewNew.class);
        target.tvCheckDate = finder.findRequiredViewAsType(source, R.id.tv_checkdate, "field 'tvCheckDate'", SingleLineViewNew.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T target = this.target;
        // A second call finds the target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvDiscoverIntroduction = null;
        target.tvTitle1 = null;
        target.wvContext = null;
        target.tvRemark = null;
        target.tvFilePath = null;
        target.tvRegStaffName = null;
        target.tvRegDate = null;
        target.tvCheckStaffName = null;
        target.tvCheckDate = null;
        // Dropping the target last is what makes any later unbind call fail the check above.
        this.target = null;
    }
}
