/*
 * Creates the view binding for a PicturePagerFragment from a finder and a source; the returned
 * binding is also the Unbinder that later clears those fields.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PicturePagerFragment_ViewBinder implements ViewBinder<PicturePagerFragment> {
    @Override
    public Unbinder bind(Finder finder, PicturePagerFragment target, Object source) {
        return new PicturePagerFragment_ViewBinding<>(target, finder, source);
    }
}
