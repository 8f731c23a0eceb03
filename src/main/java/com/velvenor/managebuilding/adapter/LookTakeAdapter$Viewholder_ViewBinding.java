/*
 * Fills the picture row holder's two view fields from the source view when constructed, and nulls
 * them on unbind so the holder lets go of its views.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LookTakeAdapter$Viewholder_ViewBinding<T extends LookTakeAdapter.Viewholder> implements Unbinder {
  protected T target;

  public LookTakeAdapter$Viewholder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id fails here during binding.
    target.tvExcelname = finder.findRequiredViewAsType(source, R.id.tvExcelname, "field 'tvExcelname'", TextView.class);
    target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvExcelname = null;
    target.ivPic = null;

    this.target = null;
  }
}
