/*
 * On construction, finds five required TextViews in the source by id and stores them in the
 * MyApplyAdapter.ViewHolder fields that bindItem writes to. unbind sets those fields and the
 * target back to null. A missing view, or one of another type, makes findRequiredViewAsType fail
 * with the field description in its message. The ids match those in the holder's @BindView
 * annotations.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MyApplyAdapter$ViewHolder_ViewBinding<T extends MyApplyAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public MyApplyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mTvRecordTypeNameRegDate = finder.findRequiredViewAsType(source, 2131755656, "field 'mTvRecordTypeNameRegDate'", TextView.class);
    target.mTvStatusName = finder.findRequiredViewAsType(source, 2131755354, "field 'mTvStatusName'", TextView.class);
    target.mTvProjectName = finder.findRequiredViewAsType(source, 2131755399, "field 'mTvProjectName'", TextView.class);
    target.mTvWorkPlaceStartTimeEndTime = finder.findRequiredViewAsType(source, 2131755657, "field 'mTvWorkPlaceStartTimeEndTime'", TextView.class);
    target.mTvWorkTypeNameOrInvestmentAmount = finder.findRequiredViewAsType(source, 2131755658, "field 'mTvWorkTypeNameOrInvestmentAmount'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // Because unbind clears target last, a repeated call throws rather than touching a released
    // holder.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mTvRecordTypeNameRegDate = null;
    target.mTvStatusName = null;
    target.mTvProjectName = null;
    target.mTvWorkPlaceStartTimeEndTime = null;
    target.mTvWorkTypeNameOrInvestmentAmount = null;
    this.target = null;
  }
}
