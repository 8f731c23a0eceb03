/*
 * Entry point ButterKnife uses to bind a FileReportDetailFragment; it creates a
 * FileReportDetailFragment_ViewBinding for the given finder and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FileReportDetailFragment_ViewBinder implements ViewBinder<FileReportDetailFragment> {
  @Override
  public Unbinder bind(final Finder finder, final FileReportDetailFragment target,
      Object source) {
    return new FileReportDetailFragment_ViewBinding<>(target, finder, source);
  }
}
