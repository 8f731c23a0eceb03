/*
 * Gives ButterKnife the entry point for the labor-evaluation row holder: bind builds a binding
 * that fills the holder's views at once and can clear them later.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LaborerEvaluateAdapter$ViewHolder_ViewBinder
  implements ViewBinder<LaborerEvaluateAdapter.ViewHolder>
{
  public Unbinder bind(Finder finder, LaborerEvaluateAdapter.ViewHolder target, Object source)
  {
    return new LaborerEvaluateAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
