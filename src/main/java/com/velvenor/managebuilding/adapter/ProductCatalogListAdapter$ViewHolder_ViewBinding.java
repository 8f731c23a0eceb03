/*
 * Finds the five TextViews of a product-catalog row (two titles, a status and two content lines)
 * and stores them in the holder. unbind clears them again. Each lookup is required and typed, so
 * the layout must provide every id as a TextView. The holder reference is the only state and also
 * guards against a second unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProductCatalogListAdapter$ViewHolder_ViewBinding<T extends ProductCatalogListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProductCatalogListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tvTitle1 = finder.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
        target.tvStatus = finder.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvTitle2 = finder.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
        target.tvContent1 = finder.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
        target.tvContent2 = finder.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the fields were already cleared, so the call fails instead of
        // repeating the work.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle1 = null;
        target.tvStatus = null;
        target.tvTitle2 = null;
        target.tvContent1 = null;
        target.tvContent2 = null;

        // Clearing the reference is what makes the guard above trip on a second call.
        this.target = null;
    }
}
