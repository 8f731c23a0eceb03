/*
 * Finds the fragment's attach-file icon and file list view by id in the source and stores them in
 * its fields; unbind sets both back to null.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.MyListView;

public class ChatFileListFragment_ViewBinding<T extends ChatFileListFragment> implements Unbinder {
    protected T target;

    public ChatFileListFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mIvAttachFile = finder.findRequiredViewAsType(source, R.id.iv_attach_file, "field 'mIvAttachFile'", ImageView.class);
        target.mLvFile = finder.findRequiredViewAsType(source, R.id.lv_file, "field 'mLvFile'", MyListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mIvAttachFile = null;
        target.mLvFile = null;

        this.target = null;
    }
}
