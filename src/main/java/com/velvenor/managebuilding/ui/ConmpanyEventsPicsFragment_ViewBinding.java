/*
 * Holds the pictures fragment's grid binding. The constructor looks up the required grid view by
 * id and assigns it to gvPics. unbind sets that field to null and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.MyGridView;

public class ConmpanyEventsPicsFragment_ViewBinding<T extends ConmpanyEventsPicsFragment> implements Unbinder {
    protected T target;

    public ConmpanyEventsPicsFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.gvPics = finder.findRequiredViewAsType(source, R.id.activity_conmpany_events_pics_gv_pics, "field 'gvPics'", MyGridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.gvPics = null;
            this.target = null;
        }
    }
}
