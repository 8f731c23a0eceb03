/*
 * Binds only AddDelegateTaskFragment's three notification CheckLineViews; the other rows are found
 * in findViews. Each is looked up through the Finder as a CheckLineView, with the quoted field
 * name used in its error. unbind nulls the fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CheckLineView;

public class AddDelegateTaskFragment_ViewBinding<T extends AddDelegateTaskFragment> implements Unbinder
{
    /**
     * Holds the target until unbind; null means the bindings were already cleared.
     */
    protected T target;

    public AddDelegateTaskFragment_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        target.clvInstationNotify = finder.findRequiredViewAsType(source, R.id.clvInstationNotify, "field 'clvInstationNotify'",
            CheckLineView.class);
        target.clvSMSNotify = finder.findRequiredViewAsType(source, R.id.clvSMSNotify, "field 'clvSMSNotify'",
            CheckLineView.class);
        target.clvSMSNotifyAll = finder.findRequiredViewAsType(source, R.id.clvSMSNotifyAll, "field 'clvSMSNotifyAll'",
            CheckLineView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.clvInstationNotify = null;
        target.clvSMSNotify = null;
        target.clvSMSNotifyAll = null;

        this.target = null;
    }
}
