/*
 * Connects the nine view fields of WorkSummaryDetailFragment to views in a layout and clears them
 * again. The constructor looks each id up with findRequiredViewAsType, which throws when a view is
 * missing or has another type. The string argument names the field in that error. unbind sets all
 * nine fields to null and then drops the target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class WorkSummaryDetailFragment_ViewBinding<T extends com.velvenor.managebuilding.ui.WorkSummaryDetailFragment> implements Unbinder {
  /**
   * Kept only until unbind, which sets it to null.
   */
  protected T target;

  public WorkSummaryDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mllRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mllRoot'", LinearLayout.class);
    target.mSlvProjectName = finder.findRequiredViewAsType(source, R.id.slv_project_name, "field 'mSlvProjectName'", SingleLineViewNew.class);
    target.mSlvSummaryTopic = finder.findRequiredViewAsType(source, R.id.slv_summary_topic, "field 'mSlvSummaryTopic'", SingleLineViewNew.class);
    target.mSlvSummaryDoc = finder.findRequiredViewAsType(source, R.id.slv_summary_doc, "field 'mSlvSummaryDoc'", SingleLineViewNew.class);
    target.mSlvSummaryContent = finder.findRequiredViewAsType(source, R.id.ml_summary_content, "field 'mSlvSummaryContent'", MultiLinesViewNew.class);
    target.mSlvSummaryManName = finder.findRequiredViewAsType(source, R.id.slv_summary_manName, "field 'mSlvSummaryManName'", SingleLineViewNew.class);
    target.mSlvSummaryWkdeptName = finder.findRequiredViewAsType(source, R.id.slv_summary_wkdeptName, "field 'mSlvSummaryWkdeptName'", SingleLineViewNew.class);
    target.mSlvSummarySubTime = finder.findRequiredViewAsType(source, R.id.slv_summary_subTime, "field 'mSlvSummarySubTime'", SingleLineViewNew.class);
    target.mTvSummaryStatus = finder.findRequiredViewAsType(source, R.id.slv_summary_status, "field 'mTvSummaryStatus'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mllRoot = null;
    target.mSlvProjectName = null;
    target.mSlvSummaryTopic = null;
    target.mSlvSummaryDoc = null;
    target.mSlvSummaryContent = null;
    target.mSlvSummaryManName = null;
    target.mSlvSummaryWkdeptName = null;
    target.mSlvSummarySubTime = null;
    target.mTvSummaryStatus = null;

    this.target = null;
  }
}
