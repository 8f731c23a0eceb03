/*
 * Fills PicturePagerFragment's pager and its two counter text views by looking each id up in the
 * source, and clears them again on unbind. The constructor expects all three views to exist with
 * the named types. Unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PicturePagerFragment_ViewBinding<T extends PicturePagerFragment> implements Unbinder {
    protected T target;

    public PicturePagerFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.vpPics = finder.findRequiredViewAsType(source, R.id.vp_pics, "field 'vpPics'", ViewPager.class);
        target.tvCurrentPage = finder.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
        target.tvSumPage = finder.findRequiredViewAsType(source, R.id.tv_sum_page, "field 'tvSumPage'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.vpPics = null;
        target.tvCurrentPage = null;
        target.tvSumPage = null;
        this.target = null;
    }
}
