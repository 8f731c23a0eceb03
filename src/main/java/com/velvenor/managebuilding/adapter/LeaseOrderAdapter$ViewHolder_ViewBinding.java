/*
 * Wires one lease-order row holder to its order number, description, time and status text views
 * and its logo image, and later unwires it. Each constructor lookup throws if its view is absent
 * or of another type. Unbind nulls all five fields and clears target.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class LeaseOrderAdapter$ViewHolder_ViewBinding<T extends LeaseOrderAdapter.ViewHolder>
  implements Unbinder
{
  /**
   * Null only after unbind, so a second unbind throws.
   */
  protected T target;
  
  public LeaseOrderAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.tvOrderNo = finder.findRequiredViewAsType(source, 2131755362, "field 'tvOrderNo'", TextView.class);
    target.tvOperationDesc = finder.findRequiredViewAsType(source, 2131755363, "field 'tvOperationDesc'", TextView.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, 2131755364, "field 'tvOrderTime'", TextView.class);
    target.tvPlanStatus = finder.findRequiredViewAsType(source, 2131755365, "field 'tvPlanStatus'", TextView.class);
    target.ivLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'ivLogo'", ImageView.class);
  }
  
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tvOrderNo = null;
    target.tvOperationDesc = null;
    target.tvOrderTime = null;
    target.tvPlanStatus = null;
    target.ivLogo = null;
    this.target = null;
  }
}
