/*
 * Assigns the fragment's radio group and its two buttons from source by id, using
 * findRequiredViewAsType so each view must be present and of the right type. unbind clears those
 * fields and the target, and a second unbind throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class CheckOutNewListFragment_ViewBinding<T extends CheckOutNewListFragment> implements Unbinder {
  protected T target;

  public CheckOutNewListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRbApply = finder.findRequiredViewAsType(source, R.id.rb_apply, "field 'mRbApply'", RadioButton.class);
    target.mRbSupply = finder.findRequiredViewAsType(source, R.id.rb_supply, "field 'mRbSupply'", RadioButton.class);
    target.mRgType = finder.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbApply = null;
    target.mRbSupply = null;
    target.mRgType = null;

    this.target = null;
  }
}
