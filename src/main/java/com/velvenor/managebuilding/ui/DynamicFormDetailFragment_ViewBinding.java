/*
 * Assigns DynamicFormDetailFragment's eight @BindView fields by layout id and clears them again on
 * unbind. findRequiredViewAsType throws when a view is missing or has another type, and the quoted
 * field name appears in that error.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class DynamicFormDetailFragment_ViewBinding<T extends DynamicFormDetailFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Every field is required, so a layout that lacks any of these ids fails here, before the
     * fragment uses them.
     */
    public DynamicFormDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mLlConfig = finder.findRequiredViewAsType(source, R.id.ll_config, "field 'mLlConfig'", LinearLayout.class);
        target.mRlImageListHolder = finder.findRequiredViewAsType(source, R.id.rl_image_list, "field 'mRlImageListHolder'", RelativeLayout.class);
        target.mIvAttachImage = finder.findRequiredViewAsType(source, R.id.iv_attach_image, "field 'mIvAttachImage'", ImageView.class);
        target.mLlGallery = finder.findRequiredViewAsType(source, R.id.ll_gallery, "field 'mLlGallery'", LinearLayout.class);
        target.mBtnSubList = finder.findRequiredViewAsType(source, R.id.btn_sub_list, "field 'mBtnSubList'", Button.class);
        target.mIvAttachFile = finder.findRequiredViewAsType(source, R.id.iv_attach_file, "field 'mIvAttachFile'", ImageView.class);
        target.mRlFile = finder.findRequiredViewAsType(source, R.id.rl_file, "field 'mRlFile'", RelativeLayout.class);
        target.mLlFile = finder.findRequiredViewAsType(source, R.id.ll_file, "field 'mLlFile'", LinearLayout.class);
    }

    /**
     * Nulls each bound field so the fragment no longer keeps its views. A second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mLlConfig = null;
        target.mRlImageListHolder = null;
        target.mIvAttachImage = null;
        target.mLlGallery = null;
        target.mBtnSubList = null;
        target.mIvAttachFile = null;
        target.mRlFile = null;
        target.mLlFile = null;

        // Clearing the target is what lets a repeated unbind be detected and rejected.
        this.target = null;
    }
}
