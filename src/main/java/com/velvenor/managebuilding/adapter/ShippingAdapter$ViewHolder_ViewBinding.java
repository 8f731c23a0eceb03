/*
 * Fills the ten view fields of a ShippingAdapter.ViewHolder from a source view and clears all of
 * them on unbind. These are image views, text views and one RelativeLayout. The holder's fields
 * are usable only between this constructor and unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ShippingAdapter$ViewHolder_ViewBinding<T extends ShippingAdapter.ViewHolder> implements Unbinder {
   protected T target;

   public ShippingAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
      this.target = target;
      // Each call looks up one numeric view id in source and checks it against the field's class.
      // A missing view or a wrong type makes findRequiredViewAsType fail, and the description
      // string names the field in that failure.
      target.ivLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'ivLogo'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, 2131755393, "field 'tvTitle'", TextView.class);
      target.tvContent1 = finder.findRequiredViewAsType(source, 2131755436, "field 'tvContent1'", TextView.class);
      target.tvContent2 = finder.findRequiredViewAsType(source, 2131755437, "field 'tvContent2'", TextView.class);
      target.tvContent3 = finder.findRequiredViewAsType(source, 2131755438, "field 'tvContent3'", TextView.class);
      target.tvBottom = finder.findRequiredViewAsType(source, 2131755401, "field 'tvBottom'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, 2131755413, "field 'ivMore'", ImageView.class);
      target.tvIndex = finder.findRequiredViewAsType(source, 2131755497, "field 'tvIndex'", TextView.class);
      // The holder's constructor reads rlRight right after super(view) returns, so this field has
      // to be filled by then.
      target.rlRight = finder.findRequiredViewAsType(source, 2131755496, "field 'rlRight'", RelativeLayout.class);
      target.ivtj = finder.findRequiredViewAsType(source, 2131758097, "field 'ivtj'", ImageView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // target is cleared last, so a repeated unbind reaches this null check and throws
      // IllegalStateException.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.ivLogo = null;
         target.tvTitle = null;
         target.tvContent1 = null;
         target.tvContent2 = null;
         target.tvContent3 = null;
         target.tvBottom = null;
         target.ivMore = null;
         target.tvIndex = null;
         target.rlRight = null;
         target.ivtj = null;
         this.target = null;
      }
   }
}
