/*
 * Fills the header image, name text and hint-number text of a ShopMessageAdapter.ViewHolder from a
 * source view, and unbind nulls them once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ShopMessageAdapter$ViewHolder_ViewBinding<T extends ShopMessageAdapter.ViewHolder> implements Unbinder {
   protected T target;

   public ShopMessageAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
      this.target = target;
      // findRequiredViewAsType fails if the numeric id is not found in source or the view is not
      // of the requested class, and it names the field from the description.
      target.ivHeader = finder.findRequiredViewAsType(source, 2131755834, "field 'ivHeader'", ImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, 2131755410, "field 'tvName'", TextView.class);
      target.tvHintNumber = finder.findRequiredViewAsType(source, 2131755392, "field 'tvHintNumber'", TextView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.ivHeader = null;
         target.tvName = null;
         target.tvHintNumber = null;
         this.target = null;
      }
   }
}
