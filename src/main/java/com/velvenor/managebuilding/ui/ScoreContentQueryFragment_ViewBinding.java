/*
 * Sets the fragment's tvRewardKind and etRewardContent to views found by id in the source. Each
 * view must exist and be a SingleLineViewNew. unbind clears both fields again.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ScoreContentQueryFragment_ViewBinding<T extends ScoreContentQueryFragment > implements Unbinder {
  protected T target;

  public ScoreContentQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvRewardKind = finder.findRequiredViewAsType(source, R.id.tv_rewardKind, "field 'tvRewardKind'", SingleLineViewNew.class);
    target.etRewardContent = finder.findRequiredViewAsType(source, R.id.et_rewardContent, "field 'etRewardContent'", SingleLineViewNew.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRewardKind = null;
    target.etRewardContent = null;

    this.target = null;
  }
}
