/*
 * Looks up each view field of a ProjectRecruitmentAdapter ViewHolder in the source by resource id
 * and casts it to TextView or ImageView. It keeps the holder so that unbind can null those same
 * fields. The constructor does every lookup at once, so a missing or mistyped view fails when the
 * binding is created, not when a field is first used. unbind may run only once: it drops the
 * target reference last, and a second call throws IllegalStateException.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectRecruitmentAdapter$ViewHolder_ViewBinding<T extends ProjectRecruitmentAdapter.ViewHolder>
  implements Unbinder {
  protected T target;

  public ProjectRecruitmentAdapter$ViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;
    // The quoted field description is only the text of the error raised when the required view is
    // absent or is not of the given class.
    target.mTvWorkType = finder.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    target.mTvContactPhone = finder.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mTvWorkPlaceStartTimeEndTime = finder.findRequiredViewAsType(source, R.id.tv_work_place_and_start_end_time, "field 'mTvWorkPlaceStartTimeEndTime'", TextView.class);
    target.mTvRegDate = finder.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'mTvRegDate'", TextView.class);
    target.mTvStatusName = finder.findRequiredViewAsType(source, R.id.tv_status_name, "field 'mTvStatusName'", TextView.class);
    target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.tv_projectName, "field 'mTvProjectName'", TextView.class);
    target.mTvJuli = finder.findRequiredViewAsType(source, R.id.tv_juli, "field 'mTvJuli'", TextView.class);
    target.mIvIsRead = finder.findRequiredViewAsType(source, R.id.iv_is_read, "field 'mIvIsRead'", ImageView.class);
    target.mIvIsFinished = finder.findRequiredViewAsType(source, R.id.iv_is_finished, "field 'mIvIsFinished'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvWorkType = null;
    target.mTvContactPhone = null;
    target.mTvWorkPlaceStartTimeEndTime = null;
    target.mTvRegDate = null;
    target.mTvStatusName = null;
    target.mTvProjectName = null;
    target.mTvJuli = null;
    target.mIvIsRead = null;
    target.mIvIsFinished = null;

    this.target = null;
  }
}
