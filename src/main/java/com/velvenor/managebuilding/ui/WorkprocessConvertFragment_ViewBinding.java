/*
 * Assigns the fragment's three CheckLineView fields from the source view by id and clears them
 * again on unbind. findRequiredViewAsType makes binding fail if a view is missing or of the wrong
 * type, and the quoted strings name the field in that failure message. unbind may run only once:
 * it nulls target, and a second call throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CheckLineView;

public class WorkprocessConvertFragment_ViewBinding<T extends WorkprocessConvertFragment> implements Unbinder {
  protected T target;

  public WorkprocessConvertFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.clvInstationNotify = finder.findRequiredViewAsType(source, R.id.clv_instation_notify, "field 'clvInstationNotify'", CheckLineView.class);
    target.clvSMSNotify = finder.findRequiredViewAsType(source, R.id.clv_sms_notify, "field 'clvSMSNotify'", CheckLineView.class);
    target.clvNotifyAllParticipant = finder.findRequiredViewAsType(source, R.id.clv_notify_all_participant, "field 'clvNotifyAllParticipant'", CheckLineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clvInstationNotify = null;
    target.clvSMSNotify = null;
    target.clvNotifyAllParticipant = null;

    this.target = null;
  }
}
