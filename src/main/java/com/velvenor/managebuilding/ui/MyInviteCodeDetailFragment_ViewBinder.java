/*
 * ButterKnife entry point for MyInviteCodeDetailFragment; bind builds the matching ViewBinding,
 * which assigns the views and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInviteCodeDetailFragment_ViewBinder implements ViewBinder<MyInviteCodeDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, MyInviteCodeDetailFragment target, Object source) {
    return new MyInviteCodeDetailFragment_ViewBinding<>(target, finder, source);
  }
}
