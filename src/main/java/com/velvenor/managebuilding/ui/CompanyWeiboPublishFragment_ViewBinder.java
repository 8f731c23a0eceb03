/*
 * Creates the view binding for a CompanyWeiboPublishFragment, passing target, finder and source to
 * CompanyWeiboPublishFragment_ViewBinding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompanyWeiboPublishFragment_ViewBinder implements ViewBinder<CompanyWeiboPublishFragment> {
  @Override
  public Unbinder bind(Finder finder, CompanyWeiboPublishFragment target, Object source) {
    return new CompanyWeiboPublishFragment_ViewBinding<>(target, finder, source);
  }
}
