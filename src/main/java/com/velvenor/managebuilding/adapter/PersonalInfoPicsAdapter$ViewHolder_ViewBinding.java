/*
 * Binds the picture and delete ImageViews of a PersonalInfoPicsAdapter.ViewHolder from a row view
 * and keeps the holder in target. unbind nulls both fields and then target; a second unbind throws
 * IllegalStateException.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PersonalInfoPicsAdapter$ViewHolder_ViewBinding<T extends PersonalInfoPicsAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public PersonalInfoPicsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if iv_pic or iv_delete is missing or is not an ImageView.
    target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;
    target.ivDelete = null;

    this.target = null;
  }
}
