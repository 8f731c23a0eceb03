/*
 * Fills the five view fields of a FeeAdvanceAdapter.ViewHolder from source in the constructor and
 * clears them again in unbind, which may run only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.CustomTextView;

public class FeeAdvanceAdapter$ViewHolder_ViewBinding<T extends FeeAdvanceAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FeeAdvanceAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The numbers match the holder's @BindView annotations, and a missing view or one of another
    // class makes findRequiredViewAsType fail.
    target.mTvIcon = finder.findRequiredViewAsType(source, 2131755534, "field 'mTvIcon'", CustomTextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, 2131755393, "field 'mTvTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, 2131755338, "field 'mTvContent'", TextView.class);
    target.mTvBottom = finder.findRequiredViewAsType(source, 2131755401, "field 'mTvBottom'", TextView.class);
    target.mTvDataStatus = finder.findRequiredViewAsType(source, 2131755489, "field 'mTvDataStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: once unbind has nulled it, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvIcon = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvBottom = null;
    target.mTvDataStatus = null;

    this.target = null;
  }
}
