/*
 * Fills the fourteen view fields of a ProjectProcessAdapter.ViewHolder from source, and nulls them
 * again on unbind. The constructor looks up each id once and keeps target so that unbind can clear
 * the same fields. After unbind the target is gone, and a second unbind throws. Several field
 * names differ from their ids, so the id passed in each lookup, not the field name, decides which
 * view a field receives.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectProcessAdapter$ViewHolder_ViewBinding<T extends ProjectProcessAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectProcessAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the row
    // layout must contain all fourteen views.
    target.mTvDataStatus = finder.findRequiredViewAsType(source, R.id.tvDataStatus, "field 'mTvDataStatus'", TextView.class);
    target.mTvProcessFile = finder.findRequiredViewAsType(source, R.id.tvProcessFile, "field 'mTvProcessFile'", TextView.class);
    target.mTvStageName = finder.findRequiredViewAsType(source, R.id.tvStageName, "field 'mTvStageName'", TextView.class);
    // The id tvPlanSTime_PlanETime feeds mTvPlanSTimePlanETime, which the adapter fills with the
    // planned start and end range.
    target.mTvPlanSTimePlanETime = finder.findRequiredViewAsType(source, R.id.tvPlanSTime_PlanETime, "field 'mTvPlanSTimePlanETime'", TextView.class);
    target.mTvChargeManNameComiitManName = finder.findRequiredViewAsType(source, R.id.tvChargeManName_ComiitManName, "field 'mTvChargeManNameComiitManName'", TextView.class);
    // mLlGallery is the container into which the adapter inflates one row per process detail.
    target.mLlGallery = finder.findRequiredViewAsType(source, R.id.llgallery, "field 'mLlGallery'", LinearLayout.class);
    target.mTvExt1 = finder.findRequiredViewAsType(source, R.id.tvExt1, "field 'mTvExt1'", TextView.class);
    target.mPbExt1 = finder.findRequiredViewAsType(source, R.id.pbExt1, "field 'mPbExt1'", ProgressBar.class);
    target.mTvPostpone = finder.findRequiredViewAsType(source, R.id.tvPostpone, "field 'mTvPostpone'", TextView.class);
    // The view with id tvTrueStartTime is stored in mTvTruetime, the field the adapter uses for
    // the actual start time.
    target.mTvTruetime = finder.findRequiredViewAsType(source, R.id.tvTrueStartTime, "field 'mTvTruetime'", TextView.class);
    target.mTvLimit = finder.findRequiredViewAsType(source, R.id.tvLimit, "field 'mTvLimit'", TextView.class);
    target.mTvBegin = finder.findRequiredViewAsType(source, R.id.tvBegin, "field 'mTvBegin'", TextView.class);
    target.mTvResidue = finder.findRequiredViewAsType(source, R.id.tvResidue, "field 'mTvResidue'", TextView.class);
    target.mTvOverdue = finder.findRequiredViewAsType(source, R.id.tvOverdue, "field 'mTvOverdue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDataStatus = null;
    target.mTvProcessFile = null;
    target.mTvStageName = null;
    target.mTvPlanSTimePlanETime = null;
    target.mTvChargeManNameComiitManName = null;
    target.mLlGallery = null;
    target.mTvExt1 = null;
    target.mPbExt1 = null;
    target.mTvPostpone = null;
    target.mTvTruetime = null;
    target.mTvLimit = null;
    target.mTvBegin = null;
    target.mTvResidue = null;
    target.mTvOverdue = null;

    this.target = null;
  }
}
