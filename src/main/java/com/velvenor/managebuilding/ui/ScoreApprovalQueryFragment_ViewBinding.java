/*
 * Binds and releases the query fragment's five form rows for ButterKnife. The constructor looks up
 * each row by id and stores it in the matching fragment field. unbind clears those fields and the
 * target so the fragment no longer holds the views, and calling unbind a second time throws.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ScoreApprovalQueryFragment_ViewBinding<T extends ScoreApprovalQueryFragment> implements Unbinder {
  protected T target;

  public ScoreApprovalQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if a row is missing or is not a SingleLineViewNew, and its
    // message names the field.
    target.tvStartDate = finder.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", SingleLineViewNew.class);
    target.tvEndDate = finder.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", SingleLineViewNew.class);
    // The status row is laid out under the id tvSendFileType, which is also the id onClick matches
    // for it.
    target.tvDataStatus = finder.findRequiredViewAsType(source, R.id.tvSendFileType, "field 'tvDataStatus'", SingleLineViewNew.class);
    target.tvScoreStaff = finder.findRequiredViewAsType(source, R.id.tvScoreStaff, "field 'tvScoreStaff'", SingleLineViewNew.class);
    target.tvScoredStaff = finder.findRequiredViewAsType(source, R.id.tvScoredStaff, "field 'tvScoredStaff'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvDataStatus = null;
    target.tvScoreStaff = null;
    target.tvScoredStaff = null;

    this.target = null;
  }
}
