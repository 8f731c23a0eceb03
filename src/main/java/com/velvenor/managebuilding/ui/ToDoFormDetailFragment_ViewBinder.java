package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToDoFormDetailFragment_ViewBinder implements ViewBinder<com.velvenor.managebuilding.ui.ToDoFormDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, com.velvenor.managebuilding.ui.ToDoFormDetailFragment target, Object source) {
    return new com.velvenor.managebuilding.ui.ToDoFormDetailFragment_ViewBinding<>(target, finder, source);
  }
}
