/*
 * Assigns the query fragment's begin date, end date and project name views by id from the source,
 * and clears them again in unbind. The target is kept so that unbind can null the same three
 * fields and then drop its own reference.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class StageRecorCountQueryFragment_ViewBinding<T extends StageRecorCountQueryFragment> implements Unbinder {
  protected T target;

  public StageRecorCountQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is of
    // another type.
    target.tvBeginDate = finder.findRequiredViewAsType(source, R.id.tv_beginDate, "field 'tvBeginDate'", SingleLineViewNew.class);
    target.tvEndDate = finder.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tvEndDate'", SingleLineViewNew.class);
    target.etProjectName = finder.findRequiredViewAsType(source, R.id.et_projectName, "field 'etProjectName'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.etProjectName = null;

    this.target = null;
  }
}
