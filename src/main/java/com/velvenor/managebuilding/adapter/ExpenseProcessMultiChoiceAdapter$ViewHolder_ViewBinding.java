/*
 * Binds and releases the four views of ExpenseProcessMultiChoiceAdapter.ViewHolder: two TextViews,
 * the content LinearLayout and the CheckBox. The constructor looks each one up by id under source.
 * unbind nulls them and the holder, and a second unbind throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ExpenseProcessMultiChoiceAdapter$ViewHolder_ViewBinding<T extends ExpenseProcessMultiChoiceAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ExpenseProcessMultiChoiceAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTvListName = finder.findRequiredViewAsType(source, R.id.tv_list_name, "field 'mTvListName'", TextView.class);
        target.mTvPoutAmount = finder.findRequiredViewAsType(source, R.id.tv_pout_amount, "field 'mTvPoutAmount'", TextView.class);
        // The row must use this id for its content layout, or binding fails.
        target.mLlContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        // The view at cb_check must be a CheckBox. The holder's setCheckBoxId returns this same
        // id.
        target.mCbCheck = finder.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvListName = null;
        target.mTvPoutAmount = null;
        target.mLlContent = null;
        target.mCbCheck = null;

        this.target = null;
    }
}
