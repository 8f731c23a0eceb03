/*
 * Fills the picture pager fragment's four view fields by resource id from the inflated source and
 * clears them again on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectDiaryPicturePagerFragment_ViewBinding<T extends ProjectDiaryPicturePagerFragment> implements Unbinder {
    protected T target;

    public ProjectDiaryPicturePagerFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent or holds another view type, so the
        // layout must contain all four views.
        target.vpPics = finder.findRequiredViewAsType(source, R.id.vp_pics, "field 'vpPics'", ViewPager.class);
        target.tvCurrentPage = finder.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
        target.tvSumPage = finder.findRequiredViewAsType(source, R.id.tv_sum_page, "field 'tvSumPage'", TextView.class);
        target.mBtnSet = finder.findRequiredViewAsType(source, R.id.btn_set, "field 'mBtnSet'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call nulled target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vpPics = null;
        target.tvCurrentPage = null;
        target.tvSumPage = null;
        target.mBtnSet = null;

        this.target = null;
    }
}
