/*
 * Fills the three header fields of ProjectManageSelectListForRecruiFragment (search box, search
 * button and date row) from views found in source, and nulls them on unbind. The fragment binds
 * against its list header view, so all three ids must exist inside that header.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

/**
 * View注入类
 */
public class ProjectManageSelectListForRecruiFragment_ViewBinding<T extends ProjectManageSelectListForRecruiFragment> implements Unbinder {
    protected T target;

    public ProjectManageSelectListForRecruiFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // A missing id or a view of another type fails here with the quoted field name in the
        // message rather than leaving the field null.
        target.mEtSearchProject = finder.findRequiredViewAsType(source, R.id.et_searchProject, "field 'mEtSearchProject'", EditText.class);
        target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
        target.mLlSelectDate = finder.findRequiredViewAsType(source, R.id.ll_selectDate, "field 'mLlSelectDate'", LinearLayout.class);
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
        this.target = null;
    }
}
