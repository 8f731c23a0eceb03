/*
 * Finds each of the nine view fields of an OrderSaleAdapter.ViewHolder by resource id and assigns
 * it, and unbind sets them all back to null. The holder is kept in target, and a null target marks
 * a binding that has already been cleared.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class OrderSaleAdapter$ViewHolder_ViewBinding<T extends OrderSaleAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Every lookup runs against the same source, so all nine ids must exist in the one row layout
     * passed in.
     */
    public OrderSaleAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing from source or the view has a
        // different type. The quoted text names the field in that error.
        target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent1 = finder.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
        target.tvContent2 = finder.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
        target.tvContent3 = finder.findRequiredViewAsType(source, R.id.tvContent3, "field 'tvContent3'", TextView.class);
        target.tvBottom = finder.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
        target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.tvIndex = finder.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
        target.rlRight = finder.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivLogo = null;
        target.tvTitle = null;
        target.tvContent1 = null;
        target.tvContent2 = null;
        target.tvContent3 = null;
        target.tvBottom = null;
        target.ivMore = null;
        target.tvIndex = null;
        target.rlRight = null;
        // The holder reference is cleared last, after its fields, so any later unbind call hits
        // the check above.
        this.target = null;
    }
}
