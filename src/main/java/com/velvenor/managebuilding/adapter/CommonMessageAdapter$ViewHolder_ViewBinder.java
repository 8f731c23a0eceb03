package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Links ButterKnife's binding call for CommonMessageAdapter.ViewHolder to
 * CommonMessageAdapter$ViewHolder_ViewBinding, which fills the holder and returns as its Unbinder.
 */
public final class CommonMessageAdapter$ViewHolder_ViewBinder implements ViewBinder<CommonMessageAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CommonMessageAdapter.ViewHolder target, Object source) {
    return new CommonMessageAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
