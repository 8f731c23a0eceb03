/*
 * Fills a work-distribute row holder's view fields by looking up each view id in the source and
 * clearing them again on unbind. The constructor must run before the adapter reads any of the
 * holder's fields. Unbind may be called only once per binding, since it nulls the stored target
 * afterwards.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class WorkDistributeAdapter$ViewHolder_ViewBinding<T extends WorkDistributeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WorkDistributeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing view or one of the wrong class makes ButterKnife throw,
    // and the quoted field name is used in that error message.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mIvMore = finder.findRequiredViewAsType(source, R.id.ivMore, "field 'mIvMore'", ImageView.class);
    target.mRlRight = finder.findRequiredViewAsType(source, R.id.rlRight, "field 'mRlRight'", RelativeLayout.class);
    target.mTvWorkProject = finder.findRequiredViewAsType(source, R.id.tvWorkProject, "field 'mTvWorkProject'", TextView.class);
    target.mTvWorkFile = finder.findRequiredViewAsType(source, R.id.tvWorkFile, "field 'mTvWorkFile'", TextView.class);
    target.mLlFileHolder = finder.findRequiredViewAsType(source, R.id.llFileHolder, "field 'mLlFileHolder'", LinearLayout.class);
    target.mTvWorkCooperator = finder.findRequiredViewAsType(source, R.id.tvWorkCooperator, "field 'mTvWorkCooperator'", TextView.class);
    target.mTvWorkDivider = finder.findRequiredViewAsType(source, R.id.tvWorkDivider, "field 'mTvWorkDivider'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and fails here, rather than nulling fields on
    // a holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mIvMore = null;
    target.mRlRight = null;
    target.mTvWorkProject = null;
    target.mTvWorkFile = null;
    target.mLlFileHolder = null;
    target.mTvWorkCooperator = null;
    target.mTvWorkDivider = null;

    // Dropping the reference is also the marker that the check above uses to detect a repeated
    // unbind.
    this.target = null;
  }
}
