/*
 * Binds and releases the three query-form views of an EmployeeFeedQueryFragment. The constructor
 * looks up the begin date, end date and advice kind views by id, each required and of type
 * SingleLineViewNew. unbind nulls them and the target, and throws if called a second time.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class EmployeeFeedQueryFragment_ViewBinding<T extends EmployeeFeedQueryFragment>
  implements Unbinder {
  protected T target;

  public EmployeeFeedQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBeginDate = finder.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", SingleLineViewNew.class);
    target.tvEndDate = finder.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", SingleLineViewNew.class);
    target.tvAdviseKind = finder.findRequiredViewAsType(source, R.id.tv_advise_kind, "field 'tvAdviseKind'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.tvAdviseKind = null;

    this.target = null;
  }
}
