/*
 * Builds the binding for a FileReportListAdapter.ViewHolder; the title, file name and content
 * views are looked up as soon as bind creates it.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FileReportListAdapter$ViewHolder_ViewBinder implements ViewBinder<FileReportListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final FileReportListAdapter.ViewHolder target,
      Object source) {
    return new FileReportListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
