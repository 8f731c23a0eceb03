/*
 * Finds the six text views of a requisition row in the given source and stores them on the holder,
 * and unbind nulls all six again. The constructor does every lookup, and unbind may run only once
 * per binding.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class RequisitionListAdapter$ViewHolder_ViewBinding<T extends RequisitionListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RequisitionListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is absent from the layout or the view
    // is not a TextView.
    target.mContentStatusTv = finder.findRequiredViewAsType(source, R.id.tvContentStatus, "field 'mContentStatusTv'", TextView.class);
    target.mContentTwoTv = finder.findRequiredViewAsType(source, R.id.tvContentTwo, "field 'mContentTwoTv'", TextView.class);
    target.mContentThreeTv = finder.findRequiredViewAsType(source, R.id.tvContentThree, "field 'mContentThreeTv'", TextView.class);
    target.mTypeTv = finder.findRequiredViewAsType(source, R.id.tvType, "field 'mTypeTv'", TextView.class);
    target.mPersonNameTv = finder.findRequiredViewAsType(source, R.id.tvPersonName, "field 'mPersonNameTv'", TextView.class);
    target.tvApplyTime = finder.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws rather than
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentStatusTv = null;
    target.mContentTwoTv = null;
    target.mContentThreeTv = null;
    target.mTypeTv = null;
    target.mPersonNameTv = null;
    target.tvApplyTime = null;

    this.target = null;
  }
}
