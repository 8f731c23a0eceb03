/*
 * Fills the five view fields of a StageRecordCountAdapter row holder from its row view, and clears
 * them again on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class StageRecordCountAdapter$ViewHolder_ViewBinding<T extends StageRecordCountAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being bound; null once unbind has run.
     */
    protected T target;

    public StageRecordCountAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each id must exist in the row layout with the stated type, or findRequiredViewAsType
        // throws an exception carrying the quoted field description.
        target.tvRegInfo = finder.findRequiredViewAsType(source, R.id.tvRegInfo, "field 'tvRegInfo'", TextView.class);
        target.tvProject = finder.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
        target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.llGallery = finder.findRequiredViewAsType(source, R.id.llGallery, "field 'llGallery'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind works once. After it has cleared target, a second call throws
        // IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvRegInfo = null;
        target.tvProject = null;
        target.tvAddress = null;
        target.tvContent = null;
        target.llGallery = null;

        this.target = null;
    }
}
