/*
 * Fills the logo, title, content and checkbox fields of a SimpleTreeAdapter ViewHolder from the
 * source through the Finder, each required to exist with its type, and keeps the holder for
 * unbind. unbind nulls those four fields and the target, so calling it twice throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class SimpleTreeAdapter$ViewHolder_ViewBinding<T extends SimpleTreeAdapter.ViewHolder> implements Unbinder {
  /**
   * Null after unbind; this is how a repeated call is detected.
   */
  protected T target;

  public SimpleTreeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitleTree = finder.findRequiredViewAsType(source, R.id.tv_title_tree, "field 'tvTitleTree'", TextView.class);
    target.tvContentTree = finder.findRequiredViewAsType(source, R.id.tv_content_tree, "field 'tvContentTree'", TextView.class);
    target.cbAll = finder.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitleTree = null;
    target.tvContentTree = null;
    target.cbAll = null;

    this.target = null;
  }
}
