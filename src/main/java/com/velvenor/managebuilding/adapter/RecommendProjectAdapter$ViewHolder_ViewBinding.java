/*
 * Finds the five text views of a recommended-project row in the given source and stores them on
 * the holder, then nulls those fields again on unbind. The constructor does all the lookups, and
 * unbind may run only once per binding.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class RecommendProjectAdapter$ViewHolder_ViewBinding<T extends RecommendProjectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RecommendProjectAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, if the id is
    // missing from the layout or the view is not a TextView.
    target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.tvProjectName, "field 'mTvProjectName'", TextView.class);
    target.mTvPlanStatus = finder.findRequiredViewAsType(source, R.id.tvPlanStatus, "field 'mTvPlanStatus'", TextView.class);
    target.mTvProjectRequire = finder.findRequiredViewAsType(source, R.id.tvProjectRequire, "field 'mTvProjectRequire'", TextView.class);
    target.mTvPackageNo = finder.findRequiredViewAsType(source, R.id.tvPackageNo, "field 'mTvPackageNo'", TextView.class);
    target.mTvAutoCheckInfo = finder.findRequiredViewAsType(source, R.id.tvAutoCheckInfo, "field 'mTvAutoCheckInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProjectName = null;
    target.mTvPlanStatus = null;
    target.mTvProjectRequire = null;
    target.mTvPackageNo = null;
    target.mTvAutoCheckInfo = null;

    this.target = null;
  }
}
