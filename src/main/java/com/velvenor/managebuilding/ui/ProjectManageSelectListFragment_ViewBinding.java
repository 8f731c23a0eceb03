/*
 * Fills the four header fields of ProjectManageSelectListFragment, the work type TabLayout among
 * them, from views found in source, and nulls them on unbind. The fragment binds against its list
 * header view, so every id must exist inside that header, and addWorkTypeTabs relies on mTabLayout
 * being set here first.
 */
package com.velvenor.managebuilding.ui;

import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

/**
 * View注入类
 */
public class ProjectManageSelectListFragment_ViewBinding<T extends ProjectManageSelectListFragment> implements Unbinder {
    protected T target;

    public ProjectManageSelectListFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mEtSearchProject = finder.findRequiredViewAsType(source, R.id.et_searchProject, "field 'mEtSearchProject'", EditText.class);
        target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
        target.mLlSelectDate = finder.findRequiredViewAsType(source, R.id.ll_selectDate, "field 'mLlSelectDate'", LinearLayout.class);
        // A missing id or a view of another type fails here with the quoted field name in the
        // message rather than leaving the field null.
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since target is cleared at the end of the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mEtSearchProject = null;
        target.mBtnSearch = null;
        target.mLlSelectDate = null;
        target.mTabLayout = null;
        this.target = null;
    }
}
