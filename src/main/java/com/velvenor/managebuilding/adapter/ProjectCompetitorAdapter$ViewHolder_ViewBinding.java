/*
 * Finds a competitor row's logo image and three text views, stores them in the holder, and clears
 * them again on unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectCompetitorAdapter$ViewHolder_ViewBinding<T extends ProjectCompetitorAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectCompetitorAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the widget is not
    // of the given class; the quoted field name only labels that error.
    target.mIvLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    target.mTvRivalName = finder.findRequiredViewAsType(source, R.id.tv_rivalName, "field 'mTvRivalName'", TextView.class);
    target.mTvBidPrice = finder.findRequiredViewAsType(source, R.id.tv_bidPrice, "field 'mTvBidPrice'", TextView.class);
    target.mTvProductsServices = finder.findRequiredViewAsType(source, R.id.tv_productsServices, "field 'mTvProductsServices'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLogo = null;
    target.mTvRivalName = null;
    target.mTvBidPrice = null;
    target.mTvProductsServices = null;

    this.target = null;
  }
}
