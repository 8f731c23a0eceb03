package com.velvenor.managebuilding.ui;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Binds the detail fragment's views into its fields by id. unbind() clears those fields again.
 */
public class FinanceFindDetailFragment_ViewBinding<T extends FinanceFindDetailFragment> implements Unbinder {
    protected T target;

    public FinanceFindDetailFragment_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.tvDiscoverIntroduction = finder.findRequiredViewAsType(obj, R.id.tv_discover_introduction, "field 'tvDiscoverIntroduction'", SingleLineViewNew.class);
        t.tvTitle1 = finder.findRequiredViewAsType(obj, R.id.tv_title1, "field 'tvTitle1'", SingleLineViewNew.class);
        t.wvContext = finder.findRequiredViewAsType(obj, R.id.wv_context, "field 'wvContext'", WebView.class);
        t.tvRemark = finder.findRequiredViewAsType(obj, R.id.tv_remark, "field 'tvRemark'", MultiLinesViewNew.class);
        t.tvFilePath = finder.findRequiredViewAsType(obj, R.id.tv_filePath, "field 'tvFilePath'", SingleLineViewNew.class);
        t.tvRegStaffName = finder.findRequiredViewAsType(obj, R.id.tv_regstaffname, "field 'tvRegStaffName'", SingleLineViewNew.class);
        t.tvRegDate = finder.findRequiredViewAsType(obj, R.id.tv_regdate, "field 'tvRegDate'", SingleLineViewNew.class);
        t.tvCheckStaffName = finder.findRequiredViewAsType(obj, R.id.tv_checkstaffname, "field 'tvCheckStaffName'", SingleLineViewNew.class);
        t.tvCheckDate = finder.findRequiredViewAsType(obj, R.id.tv_checkdate, "field 'tvCheckDate'", SingleLineViewNew.class);
    }

    /**
     * A second call throws, because the first call nulls target at the end.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvDiscoverIntroduction = null;
        t.tvTitle1 = null;
        t.wvContext = null;
        t.tvRemark = null;
        t.tvFilePath = null;
        t.tvRegStaffName = null;
        t.tvRegDate = null;
        t.tvCheckStaffName = null;
        t.tvCheckDate = null;
        // target is cleared last, so that a repeated unbind() fails the null check above.
        this.target = null;
    }
}
