/*
 * Supplies ButterKnife with a binding for ImageAttachFileAdapter.ViewHolder: bind returns a new
 * ImageAttachFileAdapter$ViewHolder_ViewBinding that fills the holder's file name and delete
 * views.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageAttachFileAdapter$ViewHolder_ViewBinder implements ViewBinder<ImageAttachFileAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ImageAttachFileAdapter.ViewHolder target, Object source) {
        return new ImageAttachFileAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
