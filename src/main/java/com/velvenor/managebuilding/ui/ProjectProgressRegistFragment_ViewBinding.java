/*
 * Fills the five header view fields of a ProjectProgressRegistFragment by id from a source view
 * when constructed, and clears them again on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectProgressRegistFragment_ViewBinding<T extends ProjectProgressRegistFragment> implements Unbinder {
  protected T target;

  public ProjectProgressRegistFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so the source must contain all five ids with the matching view
    // types.
    target.tvActSTime = finder.findRequiredViewAsType(source, R.id.tv_act_s_time, "field 'tvActSTime'", TextView.class);
    target.tvActETime = finder.findRequiredViewAsType(source, R.id.tv_act_e_time, "field 'tvActETime'", TextView.class);
    target.btnSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvStageRecords = finder.findRequiredViewAsType(source, R.id.tv_stage_records, "field 'tvStageRecords'", CheckedTextView.class);
    target.tvStageFile = finder.findRequiredViewAsType(source, R.id.tv_stage_file, "field 'tvStageFile'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the header views; any later use of those fields in the fragment
    // would hit null.
    target.tvActSTime = null;
    target.tvActETime = null;
    target.btnSubmit = null;
    target.tvStageRecords = null;
    target.tvStageFile = null;

    this.target = null;
  }
}
