/*
 * Fills the four @BindView fields of a WorkRequestSubDetailFragment from a source view and clears
 * them again on unbind. The constructor looks up each id with findRequiredViewAsType, which throws
 * if a view is missing or has another type. The quoted field name is used in that error message.
 * unbind nulls the fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class WorkRequestSubDetailFragment_ViewBinding<T extends WorkRequestSubDetailFragment> implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings have already been cleared.
   */
  protected T target;

  public WorkRequestSubDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etBackMain = finder.findRequiredViewAsType(source, R.id.et_backMain, "field 'etBackMain'", MultiLinesViewNew.class);
    target.tvFile = finder.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", SingleLineViewNew.class);
    target.tvRegStaff = finder.findRequiredViewAsType(source, R.id.tv_regStaff, "field 'tvRegStaff'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_regDate, "field 'tvRegDate'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etBackMain = null;
    target.tvFile = null;
    target.tvRegStaff = null;
    target.tvRegDate = null;

    this.target = null;
  }
}
