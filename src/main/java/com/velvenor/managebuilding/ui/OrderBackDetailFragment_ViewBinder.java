package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** @generated */
public final class OrderBackDetailFragment_ViewBinder implements ViewBinder<OrderBackDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderBackDetailFragment target, Object source) {
    return new OrderBackDetailFragment_ViewBinding<>(target, finder, source);
  }
}
