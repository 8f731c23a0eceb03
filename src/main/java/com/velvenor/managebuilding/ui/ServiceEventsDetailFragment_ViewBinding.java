/*
 * Butter Knife binding that fills the fragment's WebView field from the view tree on construction
 * and clears it again on unbind, holding the fragment only between those two calls.
 */
package com.velvenor.managebuilding.ui;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ServiceEventsDetailFragment_ViewBinding<T extends ServiceEventsDetailFragment> implements Unbinder {
    protected T target;

    public ServiceEventsDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mWvContent = finder.findRequiredViewAsType(source, R.id.wvContent, "field 'mWvContent'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mWvContent = null;

        this.target = null;
    }
}
