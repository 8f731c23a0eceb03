/*
 * Fills a detail row holder's title, content, gallery, file container and menu icon from the
 * source, and clears them on unbind. Lookups are required, and unbinding twice throws because the
 * target is nulled at the end.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class WorkProcessDetailAdapter$ViewHolder_ViewBinding<T extends WorkProcessDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WorkProcessDetailAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mLlGallery = finder.findRequiredViewAsType(source, R.id.llGallery, "field 'mLlGallery'", LinearLayout.class);
    target.mLlFile = finder.findRequiredViewAsType(source, R.id.llFile, "field 'mLlFile'", LinearLayout.class);
    target.mIvMore = finder.findRequiredViewAsType(source, R.id.ivMore, "field 'mIvMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mLlGallery = null;
    target.mLlFile = null;
    target.mIvMore = null;

    this.target = null;
  }
}
