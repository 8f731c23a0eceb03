/*
 * Binds and clears the three view fields of a GuideCommonAdapter holder. The constructor finds
 * img_item, hint_item and text_item in the source with findRequiredViewAsType, and unbind sets
 * those fields to null and releases the holder.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class GuideCommonAdapter$ViewHolder_ViewBinding<T extends GuideCommonAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GuideCommonAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.img_item, "field 'ivIcon'", ImageView.class);
    target.tvHintNumber = finder.findRequiredViewAsType(source, R.id.hint_item, "field 'tvHintNumber'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.text_item, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvHintNumber = null;
    target.tvTitle = null;

    this.target = null;
  }
}
