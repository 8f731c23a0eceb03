/*
 * Looks up the grid and add button of a PersonalInfoPicsFragment by id in source, stores them in
 * the fragment and clears both in unbind. Either lookup throws if its view is absent or of another
 * type.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.clans.fab.FloatingActionButton;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.MyGridView;

public class PersonalInfoPicsFragment_ViewBinding<T extends PersonalInfoPicsFragment> implements Unbinder {

    protected T target;

    public PersonalInfoPicsFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mGvPics = finder.findRequiredViewAsType(source, R.id.gv_pics, "field 'mGvPics'", MyGridView.class);
        target.mFabAdd = finder.findRequiredViewAsType(source, R.id.fab_add, "field 'mFabAdd'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGvPics = null;
        target.mFabAdd = null;

        this.target = null;
    }
}
