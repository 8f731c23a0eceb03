/*
 * Looks up the three header views by id in the given source and assigns them to the fragment's
 * fields; unbind nulls those fields and then drops the stored target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class CustomerServiceRemindListFragment_ViewBinding<T extends CustomerServiceRemindListFragment> implements Unbinder {
  protected T target;

  public CustomerServiceRemindListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type.
    target.mEtReminderTypeName = finder.findRequiredViewAsType(source, R.id.et_reminderTypeName, "field 'mEtReminderTypeName'", EditText.class);
    target.mEtSearchDate = finder.findRequiredViewAsType(source, R.id.et_searchDate, "field 'mEtSearchDate'", EditText.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtReminderTypeName = null;
    target.mEtSearchDate = null;
    target.mBtnSearch = null;

    this.target = null;
  }
}
