/*
 * Fills and clears the file-name text and delete icon of AttachFileAdapter.ViewHolder. The
 * constructor finds both views by id under source, and unbind nulls them and clears target.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class AttachFileAdapter$ViewHolder_ViewBinding<T extends AttachFileAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Both views are required with the given types, and the quoted field text names the field in
     * the error if one is missing.
     */
    public AttachFileAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mTvFileName = finder.findRequiredViewAsType(source, R.id.tvFileName, "field 'mTvFileName'", TextView.class);
        target.mIvDelete = finder.findRequiredViewAsType(source, R.id.ivDelete, "field 'mIvDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, since target is cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mTvFileName = null;
            target.mIvDelete = null;
            this.target = null;
        }
    }
}
