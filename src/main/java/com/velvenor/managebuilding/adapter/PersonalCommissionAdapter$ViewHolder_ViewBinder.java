/*
 * Connects PersonalCommissionAdapter.ViewHolder to ButterKnife. bind passes the finder, holder and
 * source view to a new binding object, which assigns the holder's views and is returned for
 * unbinding later.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalCommissionAdapter$ViewHolder_ViewBinder implements ViewBinder<PersonalCommissionAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PersonalCommissionAdapter.ViewHolder target, Object source) {
    return new PersonalCommissionAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
