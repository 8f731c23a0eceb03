/*
 * Butter Knife binder that creates a CustomerNeedQueryFragment_ViewBinding to bind the fragment's
 * four annotated fields.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerNeedQueryFragment_ViewBinder implements ViewBinder<CustomerNeedQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerNeedQueryFragment target, Object source) {
    return new CustomerNeedQueryFragment_ViewBinding<>(target, finder, source);
  }
}
