/*
 * Connects PersonalInfoPicsAdapter.ViewHolder to ButterKnife. bind passes the finder, holder and
 * source view to a new binding object, which assigns the views and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalInfoPicsAdapter$ViewHolder_ViewBinder implements ViewBinder<PersonalInfoPicsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PersonalInfoPicsAdapter.ViewHolder target, Object source) {
    return new PersonalInfoPicsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
