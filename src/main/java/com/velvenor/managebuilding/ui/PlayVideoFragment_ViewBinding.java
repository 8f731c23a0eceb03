/*
 * Binds and releases the single view of PlayVideoFragment: the constructor finds the required
 * WebView with id wv and stores it in mWv, and unbind clears that field and the target, throwing
 * if called twice.
 */
package com.velvenor.managebuilding.ui;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PlayVideoFragment_ViewBinding<T extends PlayVideoFragment> implements Unbinder {
    protected T target;

    public PlayVideoFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mWv = finder.findRequiredViewAsType(source, R.id.wv, "field 'mWv'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mWv = null;

        this.target = null;
    }
}
