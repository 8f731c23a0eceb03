/*
 * Connects DelegateTaskChangeFragment's four @BindView fields to real views. The constructor
 * resolves each id within source and assigns the result, failing if a view is absent or has
 * another type. unbind nulls those fields and drops the target.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class DelegateTaskChangeFragment_ViewBinding<T extends DelegateTaskChangeFragment> implements Unbinder {
  protected T target;

  public DelegateTaskChangeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvNewTaskMan = finder.findRequiredViewAsType(source, R.id.tv_new_task_man, "field 'tvNewTaskMan'", SingleLineViewNew.class);
    target.etTaskContentDesc = finder.findRequiredViewAsType(source, R.id.et_task_content_desc, "field 'etTaskContentDesc'", MultiLinesViewNew.class);
    // The in-station and SMS check lines are read in submitChange to decide which notifications to
    // send.
    target.clvInstationNotify = finder.findRequiredViewAsType(source, R.id.clv_instation, "field 'clvInstationNotify'", CheckLineView.class);
    target.clvSMSNotify = finder.findRequiredViewAsType(source, R.id.clv_instation_sms, "field 'clvSMSNotify'", CheckLineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind succeeds only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNewTaskMan = null;
    target.etTaskContentDesc = null;
    target.clvInstationNotify = null;
    target.clvSMSNotify = null;

    this.target = null;
  }
}
