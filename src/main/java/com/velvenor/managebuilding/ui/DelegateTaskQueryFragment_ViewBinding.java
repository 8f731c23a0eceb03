/*
 * Assigns the three SingleLineViewNew fields of a DelegateTaskQueryFragment from the bound view
 * when constructed, and sets them back to null on unbind. findRequiredViewAsType throws if an id
 * is absent or the view has another type, so the layout must contain all three. unbind works once;
 * a second call throws because the target has already been cleared.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class DelegateTaskQueryFragment_ViewBinding<T extends DelegateTaskQueryFragment> implements Unbinder {
  protected T target;

  public DelegateTaskQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.slvStartTime = finder.findRequiredViewAsType(source, R.id.slv_start_time, "field 'slvStartTime'", SingleLineViewNew.class);
    target.slvEndTime = finder.findRequiredViewAsType(source, R.id.slv_end_time, "field 'slvEndTime'", SingleLineViewNew.class);
    target.slvExecutor = finder.findRequiredViewAsType(source, R.id.slv_executor, "field 'slvExecutor'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target on the first unbind is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slvStartTime = null;
    target.slvEndTime = null;
    target.slvExecutor = null;

    this.target = null;
  }
}
