/*
 * Fills an ImageAttachFileAdapter.ViewHolder's file name TextView and delete ImageView from source
 * by id. unbind clears both fields, and it may run once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ImageAttachFileAdapter$ViewHolder_ViewBinding<T extends ImageAttachFileAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ImageAttachFileAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // This id is the same literal as the holder's @BindView on mTvFileName, so the two must
        // change together.
        target.mTvFileName = finder.findRequiredViewAsType(source, 2131755367, "field 'mTvFileName'", TextView.class);
        target.mIvDelete = finder.findRequiredViewAsType(source, R.id.mIvDelete, "field 'mIvDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvFileName = null;
        target.mIvDelete = null;
        this.target = null;
    }
}
