/*
 * Binds the five view fields of a BuyApplyListAdapter.ViewHolder by numeric id and clears them in
 * unbind. These ids must stay equal to the @BindView values on the holder, or the lookups fail.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class BuyApplyListAdapter$ViewHolder_ViewBinding<T extends BuyApplyListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BuyApplyListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, naming the field in
    // the message.
    target.ivLogo = finder.findRequiredViewAsType(source, 2131755265, "field 'ivLogo'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, 2131755572, "field 'tvTitle'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, 2131755365, "field 'tvStatus'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, 2131755663, "field 'tvContent'", TextView.class);
    target.tvBottom = finder.findRequiredViewAsType(source, 2131755479, "field 'tvBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here rather than silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.tvBottom = null;

    this.target = null;
  }
}
