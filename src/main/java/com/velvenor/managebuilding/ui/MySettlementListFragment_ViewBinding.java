/*
 * Fills the three search-header fields of MySettlementListFragment from the given source view and
 * clears them on unbind. Every lookup is required, so the source must contain all three ids with
 * matching view types or the constructor fails. unbind works once per binding and throws on a
 * second call.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class MySettlementListFragment_ViewBinding<T extends MySettlementListFragment> implements Unbinder
{
    /**
     * Non-null only between construction and unbind.
     */
    protected T target;

    public MySettlementListFragment_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        // The description string names the field in Finder's error if the id is absent.
        target.mEtSearchProject = finder.findRequiredViewAsType(source, R.id.et_search_project, "field 'mEtSearchProject'", EditText.class);
        target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
        target.mLlSelectDate = finder.findRequiredViewAsType(source, R.id.ll_select_date, "field 'mLlSelectDate'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // Guards against a double unbind, which would otherwise pass unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mEtSearchProject = null;
        target.mBtnSearch = null;
        target.mLlSelectDate = null;

        this.target = null;
    }
}
