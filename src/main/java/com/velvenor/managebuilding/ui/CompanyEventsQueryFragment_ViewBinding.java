/*
 * Fills the four row fields of CompanyEventsQueryFragment from the inflated view when it is
 * constructed, and clears them again in unbind. findRequiredViewAsType is given the field name,
 * which it uses when a required view is missing or has the wrong type.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CompanyEventsQueryFragment_ViewBinding<T extends com.velvenor.managebuilding.ui.CompanyEventsQueryFragment> implements Unbinder {
  protected T target;

  public CompanyEventsQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBeginoccurrenceTime = finder.findRequiredViewAsType(source, R.id.tv_beginoccurrenceTime, "field 'tvBeginoccurrenceTime'", SingleLineViewNew.class);
    target.tvEndoccurrenceTime = finder.findRequiredViewAsType(source, R.id.tv_endoccurrenceTime, "field 'tvEndoccurrenceTime'", SingleLineViewNew.class);
    target.tvEventCategory = finder.findRequiredViewAsType(source, R.id.tv_eventCategory, "field 'tvEventCategory'", SingleLineViewNew.class);
    target.tvChargePerson = finder.findRequiredViewAsType(source, R.id.tv_chargePerson, "field 'tvChargePerson'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBeginoccurrenceTime = null;
    target.tvEndoccurrenceTime = null;
    target.tvEventCategory = null;
    target.tvChargePerson = null;

    this.target = null;
  }
}
