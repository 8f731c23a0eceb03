/*
 * Lets ButterKnife bind a RecordDetailFragment by building a RecordDetailFragment_ViewBinding over
 * the given source and returning it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordDetailFragment_ViewBinder
  implements ViewBinder<RecordDetailFragment>
{
  @Override
  public Unbinder bind(Finder finder, RecordDetailFragment target, Object source)
  {
    return new RecordDetailFragment_ViewBinding<>(target, finder, source);
  }
}
