/*
 * Butter Knife entry point for TrainingQueryFragment: bind creates a
 * TrainingQueryFragment_ViewBinding that looks up the fragment's views from source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrainingQueryFragment_ViewBinder implements ViewBinder<TrainingQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, TrainingQueryFragment target, Object source) {
    return new TrainingQueryFragment_ViewBinding<>(target, finder, source);
  }
}
