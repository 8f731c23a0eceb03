/*
 * Fills a PicsGridNewAdapter.ViewHolder's picture and delete image views from the source by id,
 * and sets both back to null on unbind. The binding keeps its target only until that single
 * unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PicsGridNewAdapter$ViewHolder_ViewBinding<T extends PicsGridNewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PicsGridNewAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;
    target.ivDelete = null;

    this.target = null;
  }
}
