/*
 * Lets ButterKnife bind PublishAnnounceBaseFragment. Each bind call creates a
 * PublishAnnounceBaseFragment_ViewBinding, which sets the views and is returned as the handle used
 * to unbind them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishAnnounceBaseFragment_ViewBinder implements ViewBinder<PublishAnnounceBaseFragment> {
  @Override
  public Unbinder bind(Finder finder, PublishAnnounceBaseFragment target, Object source) {
    return new PublishAnnounceBaseFragment_ViewBinding<>(target, finder, source);
  }
}
