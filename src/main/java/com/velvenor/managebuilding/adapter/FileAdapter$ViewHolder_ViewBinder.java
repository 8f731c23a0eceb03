/*
 * Returns the binding for a FileAdapter.ViewHolder; its constructor looks up the four row views at
 * once, and its unbind releases them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FileAdapter$ViewHolder_ViewBinder implements ViewBinder<FileAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final FileAdapter.ViewHolder target, Object source) {
    return new FileAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
