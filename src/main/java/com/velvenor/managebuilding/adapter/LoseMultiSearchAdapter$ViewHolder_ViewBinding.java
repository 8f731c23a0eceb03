/*
 * Fills the multi-choice damage row holder's checkbox and five text views from the source view
 * when constructed, and nulls all six on unbind. The ids match those bound for the deletable
 * damage list, because both adapters use the same row layout value.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LoseMultiSearchAdapter$ViewHolder_ViewBinding<T extends LoseMultiSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LoseMultiSearchAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a layout missing any id makes binding fail at once instead of
    // leaving a null field.
    target.mCbLose = finder.findRequiredViewAsType(source, R.id.cbLose, "field 'mCbLose'", CheckBox.class);
    target.mTvDeviceNameLose = finder.findRequiredViewAsType(source, R.id.tvDeviceNameLose, "field 'mTvDeviceNameLose'", TextView.class);
    target.mTvDeviceDetailLose = finder.findRequiredViewAsType(source, R.id.tvDeviceDetailLose, "field 'mTvDeviceDetailLose'", TextView.class);
    target.mTvDeviceMoneyLose = finder.findRequiredViewAsType(source, R.id.tvDeviceMoneyLose, "field 'mTvDeviceMoneyLose'", TextView.class);
    target.mTvDamagePercentLose = finder.findRequiredViewAsType(source, R.id.tvDamagePercentLose, "field 'mTvDamagePercentLose'", TextView.class);
    target.mTvDeviceDeleteLose = finder.findRequiredViewAsType(source, R.id.tvDeviceDeleteLose, "field 'mTvDeviceDeleteLose'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCbLose = null;
    target.mTvDeviceNameLose = null;
    target.mTvDeviceDetailLose = null;
    target.mTvDeviceMoneyLose = null;
    target.mTvDamagePercentLose = null;
    target.mTvDeviceDeleteLose = null;

    this.target = null;
  }
}
