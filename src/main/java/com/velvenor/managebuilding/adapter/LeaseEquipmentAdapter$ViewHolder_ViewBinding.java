/*
 * Wires one leased-equipment row holder to its four text views and later unwires it. The
 * constructor fills tv1 to tv4 from the source, throwing if a view is absent. Unbind nulls them
 * and clears target.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class LeaseEquipmentAdapter$ViewHolder_ViewBinding<T extends LeaseEquipmentAdapter.ViewHolder>
  implements Unbinder
{
  /**
   * Null only after unbind; a second unbind then throws.
   */
  protected T target;
  
  public LeaseEquipmentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.tv1 = finder.findRequiredViewAsType(source, 2131755835, "field 'tv1'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, 2131755836, "field 'tv2'", TextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, 2131755837, "field 'tv3'", TextView.class);
    target.tv4 = finder.findRequiredViewAsType(source, 2131755838, "field 'tv4'", TextView.class);
  }
  
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    this.target = null;
  }
}
