/*
 * Generated ButterKnife binding that assigns the fragment's four SingleLineViewNew fields from a
 * view source and nulls them again on unbind. It keeps the target only until unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

// Generated code from Butterknife. Do not modify!
public class PlanManageQueryFragment_ViewBinding<T extends PlanManageQueryFragment> implements Unbinder {
  protected T target;

  public PlanManageQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type fails here, naming the field
    // in the message.
    target.tvBeginplanStartTime = finder.findRequiredViewAsType(source, R.id.tv_beginplanStartTime, "field 'tvBeginplanStartTime'", SingleLineViewNew.class);
    target.tvEndplanStartTime = finder.findRequiredViewAsType(source, R.id.tv_endplanStartTime, "field 'tvEndplanStartTime'", SingleLineViewNew.class);
    target.tvExcjobno = finder.findRequiredViewAsType(source, R.id.tv_excjobno, "field 'tvExcjobno'", SingleLineViewNew.class);
    target.tvCorjobno = finder.findRequiredViewAsType(source, R.id.tv_corjobno, "field 'tvCorjobno'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the target is cleared at the end, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBeginplanStartTime = null;
    target.tvEndplanStartTime = null;
    target.tvExcjobno = null;
    target.tvCorjobno = null;

    this.target = null;
  }
}
