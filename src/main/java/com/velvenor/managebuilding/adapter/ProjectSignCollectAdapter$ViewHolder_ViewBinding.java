/*
 * Fills, and later clears, the view fields of a ProjectSignCollectAdapter row holder. The
 * constructor looks up each view in the source by id through the Finder, casts it to the declared
 * class and stores it on the holder. unbind sets the same eight fields and the held target back to
 * null. The constructor must run first, and unbind may succeed only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.daimajia.swipe.SwipeLayout;

public class ProjectSignCollectAdapter$ViewHolder_ViewBinding<T extends ProjectSignCollectAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public ProjectSignCollectAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Required lookups throw when a view is missing or has another class, so the row layout must
    // contain every one of these ids.
    target.mLlSwipe = finder.findRequiredViewAsType(source, 2131755370, "field 'mLlSwipe'", ImageView.class);
    target.mTvStaffName = finder.findRequiredViewAsType(source, 2131755339, "field 'mTvStaffName'", TextView.class);
    target.mTvRecordDateWeekDay = finder.findRequiredViewAsType(source, 2131755780, "field 'mTvRecordDateWeekDay'", TextView.class);
    target.mTvProjectName = finder.findRequiredViewAsType(source, 2131755399, "field 'mTvProjectName'", TextView.class);
    target.mTvSinInAttendanceSummary = finder.findRequiredViewAsType(source, 2131755388, "field 'mTvSinInAttendanceSummary'", TextView.class);
    target.mTvPsignInTimePlace = finder.findRequiredViewAsType(source, 2131755781, "field 'mTvPsignInTimePlace'", TextView.class);
    target.mTvPsignOutTimePlace = finder.findRequiredViewAsType(source, 2131755782, "field 'mTvPsignOutTimePlace'", TextView.class);
    target.mSwipe = finder.findRequiredViewAsType(source, 2131755369, "field 'mSwipe'", SwipeLayout.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mLlSwipe = null;
    target.mTvStaffName = null;
    target.mTvRecordDateWeekDay = null;
    target.mTvProjectName = null;
    target.mTvSinInAttendanceSummary = null;
    target.mTvPsignInTimePlace = null;
    target.mTvPsignOutTimePlace = null;
    target.mSwipe = null;
    this.target = null;
  }
}
