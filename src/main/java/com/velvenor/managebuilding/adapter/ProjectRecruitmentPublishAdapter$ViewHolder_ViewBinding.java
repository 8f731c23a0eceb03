/*
 * Resolves the six TextView fields of a ProjectRecruitmentPublishAdapter ViewHolder from the
 * source view by id when it is constructed, and nulls them again in unbind. The stored target also
 * works as a once-only guard: unbind clears it last, so a second call throws IllegalStateException
 * instead of touching a released holder.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectRecruitmentPublishAdapter$ViewHolder_ViewBinding<T extends ProjectRecruitmentPublishAdapter.ViewHolder>
  implements Unbinder {
  protected T target;

  public ProjectRecruitmentPublishAdapter$ViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;
    // Every lookup is required: a missing view, or one of the wrong class, raises an error whose
    // message includes the quoted field description.
    target.mTvWorkType = finder.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    target.mTvWorkPlaceStartTimeEndTime = finder.findRequiredViewAsType(source, R.id.tv_work_place_and_start_end_time, "field 'mTvWorkPlaceStartTimeEndTime'", TextView.class);
    target.mTvRegDate = finder.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'mTvRegDate'", TextView.class);
    target.mTvIfFinish = finder.findRequiredViewAsType(source, R.id.tv_if_finish, "field 'mTvIfFinish'", TextView.class);
    target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.tv_projectName, "field 'mTvProjectName'", TextView.class);
    target.mTvFinish = finder.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvWorkType = null;
    target.mTvWorkPlaceStartTimeEndTime = null;
    target.mTvRegDate = null;
    target.mTvIfFinish = null;
    target.mTvProjectName = null;
    target.mTvFinish = null;

    this.target = null;
  }
}
