/*
 * Looks up the damage row's checkbox and five text views from the source view when constructed,
 * and nulls all six fields on unbind. The multi-choice damage adapter's holder binds the same ids,
 * because both adapters use the same row layout value.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LoseAdapter$ViewHolder_ViewBinding<T extends LoseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LoseAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a row layout missing any of these ids fails during binding
    // rather than at first use.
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
    // Clearing twice is refused: after the first unbind, target is null and this throws.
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
