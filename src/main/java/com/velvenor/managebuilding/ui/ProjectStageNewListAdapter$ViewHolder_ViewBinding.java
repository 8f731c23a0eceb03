/*
 * Wires the views of a stage list row into a ViewHolder and clears them again. The constructor
 * looks up each view by id in the source and stores it in the matching holder field, failing if a
 * view is missing or of the wrong type. unbind nulls those same fields and drops the holder, so it
 * can succeed only once per binding.
 */
package com.velvenor.managebuilding.ui;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectStageNewListAdapter$ViewHolder_ViewBinding<T extends ProjectStageNewListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectStageNewListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is absent from the row
    // layout.
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvStageName = finder.findRequiredViewAsType(source, R.id.tv_stageName, "field 'tvStageName'", TextView.class);
    target.tvExt4 = finder.findRequiredViewAsType(source, R.id.tv_ext4, "field 'tvExt4'", TextView.class);
    target.tvPlanTime = finder.findRequiredViewAsType(source, R.id.tv_planTime, "field 'tvPlanTime'", TextView.class);
    target.tvActTime = finder.findRequiredViewAsType(source, R.id.tv_actTime, "field 'tvActTime'", TextView.class);
    target.llProjectStage = finder.findRequiredViewAsType(source, R.id.ll_projectStage, "field 'llProjectStage'", LinearLayout.class);
    target.cbStageStart = finder.findRequiredViewAsType(source, R.id.cb_stageStart, "field 'cbStageStart'",
        CheckBox.class);
    target.cbStageEnd = finder.findRequiredViewAsType(source, R.id.cb_stageEnd, "field 'cbStageEnd'", CheckBox.class);
    target.llCb = finder.findRequiredViewAsType(source, R.id.ll_cb, "field 'llCb'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvStageName = null;
    target.tvExt4 = null;
    target.tvPlanTime = null;
    target.tvActTime = null;
    target.llProjectStage = null;
    target.cbStageStart = null;
    target.cbStageEnd = null;
    target.llCb = null;

    this.target = null;
  }
}
