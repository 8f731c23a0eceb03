/*
 * Factory that ButterKnife calls to bind a LatestAnnounceMentDetailFragment; it only builds the
 * matching binding, which performs the lookups.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LatestAnnounceMentDetailFragment_ViewBinder implements ViewBinder<LatestAnnounceMentDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, LatestAnnounceMentDetailFragment target, Object source) {
    return new LatestAnnounceMentDetailFragment_ViewBinding<>(target, finder, source);
  }
}
