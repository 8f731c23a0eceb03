/*
 * Fills the three TextView fields of a SettlementInfoAdapter.ViewHolder from a source view and
 * clears them again; the constructor does all the lookups, and unbind undoes them once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class SettlementInfoAdapter$ViewHolder_ViewBinding<T extends SettlementInfoAdapter.ViewHolder> implements Unbinder {
   protected T target;

   public SettlementInfoAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
      this.target = target;
      // Each lookup passes a numeric view id and a field description, and findRequiredViewAsType
      // fails if that view is absent or is not a TextView.
      target.tvNameSettlementInfo = finder.findRequiredViewAsType(source, 2131755828, "field 'tvNameSettlementInfo'", TextView.class);
      target.tvDateSettlementInfo = finder.findRequiredViewAsType(source, 2131755829, "field 'tvDateSettlementInfo'", TextView.class);
      target.tvCostSettlementInfoItem = finder.findRequiredViewAsType(source, 2131755830, "field 'tvCostSettlementInfoItem'", TextView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so any later call lands here and throws.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.tvNameSettlementInfo = null;
         target.tvDateSettlementInfo = null;
         target.tvCostSettlementInfoItem = null;
         this.target = null;
      }
   }
}
