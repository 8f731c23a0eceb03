/*
 * Finds four views of TemproryPlanFragment by id and stores them in its fields; unbind later sets
 * those fields to null.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.MyListView;

public class TemproryPlanFragment_ViewBinding<T extends TemproryPlanFragment> implements Unbinder {
  protected T target;

  public TemproryPlanFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the view is missing or has another
    // type.
    target.mIvAttachImage = finder.findRequiredViewAsType(source, R.id.iv_select_photo, "field 'mIvAttachImage'", ImageView.class);
    target.mLlGallery = finder.findRequiredViewAsType(source, R.id.ll_gallery, "field 'mLlGallery'", LinearLayout.class);
    target.mIvAttachFile = finder.findRequiredViewAsType(source, R.id.iv_select_file, "field 'mIvAttachFile'", ImageView.class);
    target.mLvFile = finder.findRequiredViewAsType(source, R.id.lv_file, "field 'mLvFile'", MyListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAttachImage = null;
    target.mLlGallery = null;
    target.mIvAttachFile = null;
    target.mLvFile = null;

    this.target = null;
  }
}
