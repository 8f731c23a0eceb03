/*
 * Connects the four view fields of a ProjectFileAdapter holder to views found by id in source.
 * unbind nulls those fields and clears target, so calling unbind twice throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectFileAdapter$ViewHolder_ViewBinding<T extends ProjectFileAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectFileAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the message names the quoted field, so a layout change shows up at bind time.
    target.ivFile = finder.findRequiredViewAsType(source, R.id.ivFile, "field 'ivFile'", ImageView.class);
    target.tvFileName = finder.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivMore = finder.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivFile = null;
    target.tvFileName = null;
    target.tvDate = null;
    target.ivMore = null;

    this.target = null;
  }
}
