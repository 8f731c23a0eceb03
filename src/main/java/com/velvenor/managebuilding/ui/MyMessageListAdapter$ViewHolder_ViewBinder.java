/*
 * ButterKnife entry point for MyMessageListAdapter.ViewHolder; bind builds the matching
 * ViewBinding and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMessageListAdapter$ViewHolder_ViewBinder implements ViewBinder<MyMessageListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyMessageListAdapter.ViewHolder target, Object source) {
    return new MyMessageListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
