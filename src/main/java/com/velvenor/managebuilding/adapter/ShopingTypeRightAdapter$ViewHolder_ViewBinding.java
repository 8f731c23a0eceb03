/*
 * Looks up the icon and name views in the source when constructed, each required to exist with its
 * stated type. Both are set to null on unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ShopingTypeRightAdapter$ViewHolder_ViewBinding<T extends ShopingTypeRightAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopingTypeRightAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, 2131755265, "field 'ivIcon'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, 2131755410, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: after the first call target is null, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;

    this.target = null;
  }
}
