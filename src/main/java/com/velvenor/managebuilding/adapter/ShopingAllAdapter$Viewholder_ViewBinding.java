/*
 * Fills the six view fields of a ShopingAllAdapter.Viewholder (the picture, four texts and the
 * ivtuijian mark) from a source view, and clears them once on unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ShopingAllAdapter$Viewholder_ViewBinding<T extends ShopingAllAdapter.Viewholder> implements Unbinder {
   protected T target;

   public ShopingAllAdapter$Viewholder_ViewBinding(T target, Finder finder, Object source) {
      this.target = target;
      // Each lookup takes a numeric view id and a description, and findRequiredViewAsType fails if
      // the view is missing or is not of the requested class.
      target.ivFristlistPicture = finder.findRequiredViewAsType(source, 2131758096, "field 'ivFristlistPicture'", ImageView.class);
      target.tvGoodsName = finder.findRequiredViewAsType(source, 2131758098, "field 'tvGoodsName'", TextView.class);
      target.tvGoodsPrice = finder.findRequiredViewAsType(source, 2131758099, "field 'tvGoodsPrice'", TextView.class);
      target.tvSaleNum = finder.findRequiredViewAsType(source, 2131758100, "field 'tvSaleNum'", TextView.class);
      target.tvShopName = finder.findRequiredViewAsType(source, 2131758101, "field 'tvShopName'", TextView.class);
      target.ivtuijian = finder.findRequiredViewAsType(source, 2131758097, "field 'ivtuijian'", ImageView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so calling it twice throws here.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.ivFristlistPicture = null;
         target.tvGoodsName = null;
         target.tvGoodsPrice = null;
         target.tvSaleNum = null;
         target.tvShopName = null;
         target.ivtuijian = null;
         this.target = null;
      }
   }
}
