/*
 * Looks up the three header views by id in the given source and assigns them to the fragment's
 * fields. It keeps the fragment until unbind sets those fields and its own reference back to null.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ServiceExpirationRemindListFragment_ViewBinding<T extends ServiceExpirationRemindListFragment> implements Unbinder {
    protected T target;

    public ServiceExpirationRemindListFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required, so a missing id or a wrong view type fails right here instead
        // of leaving a null field.
        target.mEtSearchProject = finder.findRequiredViewAsType(source, R.id.et_search_project, "field 'mEtSearchProject'", EditText.class);
        target.mEtSearchDate = finder.findRequiredViewAsType(source, R.id.et_search_date, "field 'mEtSearchDate'", EditText.class);
        target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mEtSearchProject = null;
        target.mEtSearchDate = null;
        target.mBtnSearch = null;

        this.target = null;
    }
}
