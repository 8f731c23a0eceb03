/*
 * Assigns the nine view fields of a settlement row holder, including the checkbox and the layout,
 * from a source view by the same integer ids as the holder's BindView annotations, and clears them
 * on unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MySettleListAdapter$ViewHolder_ViewBinding<T extends MySettleListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MySettleListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails when its id is missing or the view is not of the given class, so
    // the source must contain every one of these views; the quoted field text names the field in
    // the error.
    target.mTvTitleTaskAdapter = finder.findRequiredViewAsType(source, 2131755822, "field 'mTvTitleTaskAdapter'", TextView.class);
    target.mTvStaffName = finder.findRequiredViewAsType(source, 2131755339, "field 'mTvStaffName'", TextView.class);
    target.mTvStaffTime = finder.findRequiredViewAsType(source, 2131755824, "field 'mTvStaffTime'", TextView.class);
    target.mLlHolderThreeSimpleList = finder.findRequiredViewAsType(source, 2131755450, "field 'mLlHolderThreeSimpleList'", LinearLayout.class);
    target.mTvOversettle = finder.findRequiredViewAsType(source, 2131755826, "field 'mTvOversettle'", TextView.class);
    target.mTvAllsettle = finder.findRequiredViewAsType(source, 2131755827, "field 'mTvAllsettle'", TextView.class);
    target.mTvStageName = finder.findRequiredViewAsType(source, 2131755823, "field 'mTvStageName'", TextView.class);
    target.mCbSettle = finder.findRequiredViewAsType(source, 2131755825, "field 'mCbSettle'", CheckBox.class);
    target.mTvStatus = finder.findRequiredViewAsType(source, 2131755403, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws since target was nulled by the first, and nulling the fields lets the
    // holder drop its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitleTaskAdapter = null;
    target.mTvStaffName = null;
    target.mTvStaffTime = null;
    target.mLlHolderThreeSimpleList = null;
    target.mTvOversettle = null;
    target.mTvAllsettle = null;
    target.mTvStageName = null;
    target.mCbSettle = null;
    target.mTvStatus = null;

    this.target = null;
  }
}
