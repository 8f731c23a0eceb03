/*
 * Looks up the image, title and content views of OfficeSupplyAdapter.ViewHolder by id in source,
 * and throws if any of them is missing or of another type. unbind nulls the three fields and drops
 * the holder. A second call to unbind throws, because target is already null by then.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * The holder whose fields this binding fills, kept until unbind clears it.
 */
public class OfficeSupplyAdapter$ViewHolder_ViewBinding<T extends OfficeSupplyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OfficeSupplyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'ivLogo'", ImageView.class);
    target.tvTitle1 = finder.findRequiredViewAsType(source, 2131755642, "field 'tvTitle1'", TextView.class);
    target.tvContent1 = finder.findRequiredViewAsType(source, 2131755436, "field 'tvContent1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitle1 = null;
    target.tvContent1 = null;

    this.target = null;
  }
}
