/*
 * Looks up the five text views of an OrderSaleCollectAdapter.ViewHolder by id and stores them on
 * the holder, and unbind sets them back to null. A null target shows the binding was already
 * cleared.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class OrderSaleCollectAdapter$ViewHolder_ViewBinding<T extends OrderSaleCollectAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public OrderSaleCollectAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each required lookup fails if the id is absent from source or is not a TextView. The
        // quoted text names the field in that error.
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvApplyNum = finder.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
        target.tvRealNum = finder.findRequiredViewAsType(source, R.id.tv_real_num, "field 'tvRealNum'", TextView.class);
        target.tvRegData = finder.findRequiredViewAsType(source, R.id.tv_reg_data, "field 'tvRegData'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target was set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTitle = null;
        target.tvContent = null;
        target.tvApplyNum = null;
        target.tvRealNum = null;
        target.tvRegData = null;
        // The holder is released last, which is what lets the check above catch a repeat call.
        this.target = null;
    }
}
