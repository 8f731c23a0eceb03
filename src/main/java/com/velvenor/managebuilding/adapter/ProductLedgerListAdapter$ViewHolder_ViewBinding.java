/*
 * Fills the six view fields of a ProductLedgerListAdapter row holder from the given source and
 * clears them again on unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProductLedgerListAdapter$ViewHolder_ViewBinding<T extends ProductLedgerListAdapter.ViewHolder> implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  protected T target;

  public ProductLedgerListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object
          source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing or the view has
    // another type, naming the field in its message.
    target.ivLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'ivLogo'", ImageView.class);
    target.tvTitle1 = finder.findRequiredViewAsType(source, 2131755642, "field 'tvTitle1'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, 2131755403, "field 'tvStatus'", TextView.class);
    target.tvTitle2 = finder.findRequiredViewAsType(source, 2131755674, "field 'tvTitle2'", TextView.class);
    target.tvContent1 = finder.findRequiredViewAsType(source, 2131755436, "field 'tvContent1'", TextView.class);
    target.tvContent2 = finder.findRequiredViewAsType(source, 2131755437, "field 'tvContent2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitle1 = null;
    target.tvStatus = null;
    target.tvTitle2 = null;
    target.tvContent1 = null;
    target.tvContent2 = null;

    this.target = null;
  }
}
