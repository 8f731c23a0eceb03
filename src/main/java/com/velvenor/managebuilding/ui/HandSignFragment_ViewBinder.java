/*
 * Gives ButterKnife a factory for HandSignFragment bindings: each bind call builds a
 * HandSignFragment_ViewBinding, which is also the Unbinder returned.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandSignFragment_ViewBinder implements ViewBinder<HandSignFragment> {
  @Override public Unbinder bind(Finder finder, HandSignFragment target, Object source) {
    return new HandSignFragment_ViewBinding<>(target, finder, source);
  }
}
