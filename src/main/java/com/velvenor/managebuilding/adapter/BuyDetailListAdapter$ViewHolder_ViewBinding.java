/*
 * Fills the title, content and footer TextViews of a BuyDetailListAdapter.ViewHolder by resource
 * id, then nulls them in unbind. The constructor does all lookups, so the holder is usable as soon
 * as it returns.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class BuyDetailListAdapter$ViewHolder_ViewBinding<T extends BuyDetailListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BuyDetailListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or wrong view type throws, naming the field in the quoted text.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBottom = finder.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;
    target.tvBottom = null;

    this.target = null;
  }
}
