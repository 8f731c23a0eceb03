/*
 * Fills the type-name text and the nested MyGridView of a
 * ShopingClassRightsecondAdapter.ViewHolder from a source view, and clears both once on unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.base.MyGridView;

public class ShopingClassRightsecondAdapter$ViewHolder_ViewBinding<T extends ShopingClassRightsecondAdapter.ViewHolder> implements Unbinder {
   protected T target;

   public ShopingClassRightsecondAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
      this.target = target;
      target.tvTypename = finder.findRequiredViewAsType(source, 2131755407, "field 'tvTypename'", TextView.class);
      // The second lookup requests MyGridView, so the view with this id must be that class or
      // findRequiredViewAsType fails.
      target.mgType = finder.findRequiredViewAsType(source, 2131755408, "field 'mgType'", MyGridView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // unbind nulls target when it finishes, so a second call throws.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.tvTypename = null;
         target.mgType = null;
         this.target = null;
      }
   }
}
