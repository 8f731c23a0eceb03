/*
 * Looks up the seven views of a WorkSummaryAdapter.ViewHolder, one ImageView and six TextViews,
 * and assigns them to the holder's m-prefixed fields; unbind clears them. Field names differ from
 * the layout ids: for example, mIvLogo comes from R.id.ivLogo. Renaming either side means changing
 * the matching line here.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class WorkSummaryAdapter$ViewHolder_ViewBinding<T extends WorkSummaryAdapter.ViewHolder>
  implements Unbinder {
  protected T target;

  public WorkSummaryAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and fails for a missing id or a wrong view type, citing the quoted
    // field name.
    target.mIvLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    target.mTvSummaryTopic = finder.findRequiredViewAsType(source, R.id.tvSummaryTopic, "field 'mTvSummaryTopic'", TextView.class);
    target.mTvSummaryStatus = finder.findRequiredViewAsType(source, R.id.tvSummaryStatus, "field 'mTvSummaryStatus'", TextView.class);
    target.mTvRemark = finder.findRequiredViewAsType(source, R.id.tvRemark, "field 'mTvRemark'", TextView.class);
    target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.tvProjectName, "field 'mTvProjectName'", TextView.class);
    target.mTvSummaryManName = finder.findRequiredViewAsType(source, R.id.tvSummaryManName, "field 'mTvSummaryManName'", TextView.class);
    target.mTvSummarySubTime = finder.findRequiredViewAsType(source, R.id.tvSummarySubTime, "field 'mTvSummarySubTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because target is cleared after the first one.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");


    target.mIvLogo = null;
    target.mTvSummaryTopic = null;
    target.mTvSummaryStatus = null;
    target.mTvRemark = null;
    target.mTvProjectName = null;
    target.mTvSummaryManName = null;
    target.mTvSummarySubTime = null;

    this.target = null;
  }
}
