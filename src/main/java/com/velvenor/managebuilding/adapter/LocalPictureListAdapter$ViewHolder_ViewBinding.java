/*
 * Fills the four view fields of a picture-list row holder from a source view, and clears them on
 * unbind. Views are looked up once, in the constructor, and unbind may run only once because a
 * second call finds target null and throws IllegalStateException.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LocalPictureListAdapter$ViewHolder_ViewBinding<T extends LocalPictureListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LocalPictureListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, the finder
    // throws, and the message names the quoted field.
    target.ivFile = finder.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.tvFileName = finder.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tvFileName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivMore = finder.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFile = null;
    target.tvFileName = null;
    target.tvDate = null;
    target.ivMore = null;

    this.target = null;
  }
}
