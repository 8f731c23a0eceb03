/*
 * Assigns MyCircleAddFragment's etCircleName from the required etCircleName view when constructed,
 * and unbind clears it along with the stored target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class MyCircleAddFragment_ViewBinding<T extends MyCircleAddFragment> implements Unbinder {
  protected T target;

  public MyCircleAddFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etCircleName = finder.findRequiredViewAsType(source, R.id.etCircleName, "field 'etCircleName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCircleName = null;

    this.target = null;
  }
}
