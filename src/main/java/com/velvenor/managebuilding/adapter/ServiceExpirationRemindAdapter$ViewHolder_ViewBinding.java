/*
 * Fills the logo, target name, care text, care type and target time views of
 * ServiceExpirationRemindAdapter.ViewHolder from the source view, and nulls them on unbind.
 * Lookups are required and typed, so a missing id or a wrong view class makes ButterKnife throw.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ServiceExpirationRemindAdapter$ViewHolder_ViewBinding<T extends ServiceExpirationRemindAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ServiceExpirationRemindAdapter$ViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.mIvLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    target.mTvTarGetName = finder.findRequiredViewAsType(source, R.id.tvTarGetName, "field 'mTvTarGetName'", TextView.class);
    target.mTvCareText = finder.findRequiredViewAsType(source, R.id.tvCareText, "field 'mTvCareText'", TextView.class);
    target.mTvCareTypeName = finder.findRequiredViewAsType(source, R.id.tvCareTypeName, "field 'mTvCareTypeName'", TextView.class);
    target.mTvTarGetTime = finder.findRequiredViewAsType(source, R.id.tvTarGetTime, "field 'mTvTarGetTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLogo = null;
    target.mTvTarGetName = null;
    target.mTvCareText = null;
    target.mTvCareTypeName = null;
    target.mTvTarGetTime = null;

    // Releases the holder so this binding keeps no view reachable.
    this.target = null;
  }
}
