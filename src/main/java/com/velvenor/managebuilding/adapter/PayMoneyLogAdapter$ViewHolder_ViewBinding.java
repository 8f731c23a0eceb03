/*
 * Finds the logo image and four text views of a PayMoneyLogAdapter.ViewHolder by id and stores
 * them, and unbind sets each back to null. A null target marks a binding that is already cleared.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PayMoneyLogAdapter$ViewHolder_ViewBinding<T extends PayMoneyLogAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public PayMoneyLogAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each required lookup fails if the id is missing from source or the view has a different
        // class. The quoted text names the field in that error.
        target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvContent2 = finder.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
        target.tvBottomLeft = finder.findRequiredViewAsType(source, R.id.tvBottomLeft, "field 'tvBottomLeft'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here, because target was set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivLogo = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvContent2 = null;
        target.tvBottomLeft = null;
        // The holder is cleared last, so a repeat call reaches the check above.
        this.target = null;
    }
}
