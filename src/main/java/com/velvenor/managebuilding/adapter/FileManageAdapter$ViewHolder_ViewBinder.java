/*
 * Creates the binding for a FileManageAdapter.ViewHolder; its constructor resolves the four row
 * views at once, and the returned Unbinder clears them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FileManageAdapter$ViewHolder_ViewBinder implements ViewBinder<FileManageAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final FileManageAdapter.ViewHolder target, Object source) {
    return new FileManageAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
