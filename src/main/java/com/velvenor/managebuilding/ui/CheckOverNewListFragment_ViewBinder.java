/*
 * Hands CheckOverNewListFragment view binding to CheckOverNewListFragment_ViewBinding, whose
 * constructor looks up the views and whose returned Unbinder clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckOverNewListFragment_ViewBinder implements ViewBinder<CheckOverNewListFragment> {
   @Override
   public Unbinder bind(Finder finder, CheckOverNewListFragment target, Object source) {
      return new CheckOverNewListFragment_ViewBinding<>(target, finder, source);
   }
}
