/*
 * Fills the three text views of an account-log row into the holder's fields when constructed.
 * unbind nulls them and clears the target, so a second unbind throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class AccountLogAdapter$ViewHolder_ViewBinding<T extends AccountLogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AccountLogAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a wrong view type makes the required lookup fail, naming the field in the
    // message.
    target.mTvOperationNameOccurrenceTime = finder.findRequiredViewAsType(source, R.id.tv_operation_name_occurrence_time, "field 'mTvOperationNameOccurrenceTime'", TextView.class);
    target.mTvDividingValue = finder.findRequiredViewAsType(source, R.id.tv_dividing_value, "field 'mTvDividingValue'", TextView.class);
    target.mTvSource = finder.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvOperationNameOccurrenceTime = null;
    target.mTvDividingValue = null;
    target.mTvSource = null;

    this.target = null;
  }
}
