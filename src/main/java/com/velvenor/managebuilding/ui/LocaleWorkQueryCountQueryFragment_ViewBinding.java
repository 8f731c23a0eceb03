/*
 * Fills the query fragment's five SingleLineView fields from the inflated layout when constructed,
 * and sets them all to null on unbind, after which the fragment must not use them. onCreateView
 * triggers this binding through ButterKnife.bind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

public class LocaleWorkQueryCountQueryFragment_ViewBinding<T extends LocaleWorkQueryCountQueryFragment> implements Unbinder {
  protected T target;

  public LocaleWorkQueryCountQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or the view is not a SingleLineView,
    // so any layout change must keep all five ids.
    target.mStartDateTv = finder.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mStartDateTv'", SingleLineView.class);
    target.mEndDateTv = finder.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mEndDateTv'", SingleLineView.class);
    target.mTvTaskMan = finder.findRequiredViewAsType(source, R.id.tv_taskMan, "field 'mTvTaskMan'", SingleLineView.class);
    target.mTvEquipment = finder.findRequiredViewAsType(source, R.id.tv_equipment, "field 'mTvEquipment'", SingleLineView.class);
    target.mTvOrganization = finder.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", SingleLineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStartDateTv = null;
    target.mEndDateTv = null;
    target.mTvTaskMan = null;
    target.mTvEquipment = null;
    target.mTvOrganization = null;

    this.target = null;
  }
}
