/*
 * Fills ProjectInfoMenuFragment's three header fields from the source view by id. It requires each
 * view to exist with the expected type. unbind nulls those fields and drops the target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.RoundImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ProjectInfoMenuFragment_ViewBinding<T extends ProjectInfoMenuFragment> implements Unbinder {
  protected T target;

  public ProjectInfoMenuFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvContractName = finder.findRequiredViewAsType(source, R.id.tvContractName, "field 'tvContractName'", TextView.class);
    target.tvContractNo = finder.findRequiredViewAsType(source, R.id.tvContractNo, "field 'tvContractNo'", TextView.class);
    target.tvUserPicHeader = finder.findRequiredViewAsType(source, R.id.tvUserPicHeader, "field 'tvUserPicHeader'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContractName = null;
    target.tvContractNo = null;
    target.tvUserPicHeader = null;

    this.target = null;
  }
}
