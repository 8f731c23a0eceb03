/*
 * Finds the five row views of ProjectFeeActualAdapter.ViewHolder inside a source and stores them
 * in the holder's fields, and clears those fields again on unbind. All lookups happen in the
 * constructor, so a binding only exists with its target fully populated. unbind can succeed only
 * once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CustomTextView;

public class ProjectFeeActualAdapter$ViewHolder_ViewBinding<T extends ProjectFeeActualAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which fails if the id is
   * missing or the view has a different type. The quoted field name is used in that failure
   * message.
   */
  public ProjectFeeActualAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvIcon = finder.findRequiredViewAsType(source, R.id.tvIcon, "field 'mTvIcon'", CustomTextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mTvAmount = finder.findRequiredViewAsType(source, R.id.tvAmount, "field 'mTvAmount'", TextView.class);
    target.mTvDateName = finder.findRequiredViewAsType(source, R.id.tvDateName, "field 'mTvDateName'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is set to null last, so a second unbind call finds null and throws instead of passing
    // silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvIcon = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvAmount = null;
    target.mTvDateName = null;

    this.target = null;
  }
}
