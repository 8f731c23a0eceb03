/*
 * Fills the five row views of a PotentialProjectSubListAdapter.ViewHolder from a row layout and
 * clears them on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CustomTextView;

public class PotentialProjectSubListAdapter$ViewHolder_ViewBinding<T extends PotentialProjectSubListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * The logo is looked up as a CustomTextView and the other four as TextView, each by its id in
     * source.
     */
    public PotentialProjectSubListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", CustomTextView.class);
        target.tvcommDesc = finder.findRequiredViewAsType(source, R.id.tvcommDesc, "field 'tvcommDesc'", TextView.class);
        target.tvcontactMode = finder.findRequiredViewAsType(source, R.id.tvcontactMode, "field 'tvcontactMode'", TextView.class);
        target.tvsalesName = finder.findRequiredViewAsType(source, R.id.tvsalesName, "field 'tvsalesName'", TextView.class);
        target.tvcontactTime = finder.findRequiredViewAsType(source, R.id.tvcontactTime, "field 'tvcontactTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is set to null after clearing, so a second unbind on the same binding throws
        // IllegalStateException.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivLogo = null;
        target.tvcommDesc = null;
        target.tvcontactMode = null;
        target.tvsalesName = null;
        target.tvcontactTime = null;
        this.target = null;
    }
}
