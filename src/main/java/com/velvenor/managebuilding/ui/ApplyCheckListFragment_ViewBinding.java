/*
 * Assigns and clears the three radio views of ApplyCheckListFragment. The constructor looks each
 * one up by id in source and requires it to exist with the stated type; ApplyCheckListFragment
 * passes its inflated list header as that source. unbind nulls the fields and the target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ApplyCheckListFragment_ViewBinding<T extends ApplyCheckListFragment> implements Unbinder {
  protected T target;

  public ApplyCheckListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRbUncheck = finder.findRequiredViewAsType(source, R.id.rb_uncheck, "field 'mRbUncheck'", RadioButton.class);
    target.mRbChecked = finder.findRequiredViewAsType(source, R.id.rb_checked, "field 'mRbChecked'", RadioButton.class);
    target.mRgProject = finder.findRequiredViewAsType(source, R.id.rg_project, "field 'mRgProject'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbUncheck = null;
    target.mRbChecked = null;
    target.mRgProject = null;

    this.target = null;
  }
}
