/*
 * Finds the five views of a groom list row by id and stores them in the ViewHolder fields. unbind
 * nulls them again and can run only once per binding.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class AgricultureGroomListAdapter$ViewHolder_ViewBinding<T extends AgricultureGroomListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if its id is missing from source or the view there is of another class,
     * naming the quoted field in the message.
     */
    public AgricultureGroomListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvBottom = finder.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivLogo = null;
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvContent = null;
        target.tvBottom = null;
        this.target = null;
    }
}
