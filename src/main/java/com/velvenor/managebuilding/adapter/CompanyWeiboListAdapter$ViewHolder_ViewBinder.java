/*
 * Butter Knife entry point for the forum-topic row holder: bind creates the binding, whose
 * constructor fills the holder's view fields, and returns it as the Unbinder that later clears
 * them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompanyWeiboListAdapter$ViewHolder_ViewBinder implements ViewBinder<CompanyWeiboListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CompanyWeiboListAdapter.ViewHolder target, Object source) {
    return new CompanyWeiboListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
