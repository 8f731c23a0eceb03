/*
 * Implements the ButterKnife ViewBinder contract for the project-document row holder. bind returns
 * a binding object that fills the holder and can later clear it.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectDocumentAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectDocumentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectDocumentAdapter.ViewHolder target,
                                          Object source) {
    return new ProjectDocumentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
