/*
 * Fills and clears the four view fields of a service-reminder row holder: description, reminder
 * content, type name and date. The constructor looks each one up by id in the source view; unbind
 * nulls them and drops the target.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class CustomerServiceRemindAdapter$ViewHolder_ViewBinding<T extends CustomerServiceRemindAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * A missing or wrongly typed view makes construction throw, with the quoted field name in the
   * error.
   */
  public CustomerServiceRemindAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvDescription = finder.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvReminderContent = finder.findRequiredViewAsType(source, R.id.tv_reminderContent, "field 'mTvReminderContent'", TextView.class);
    target.mTvReminderTypeName = finder.findRequiredViewAsType(source, R.id.tv_reminderTypeName, "field 'mTvReminderTypeName'", TextView.class);
    target.mTvReminderDate = finder.findRequiredViewAsType(source, R.id.tv_reminderDate, "field 'mTvReminderDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds, because the target is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDescription = null;
    target.mTvReminderContent = null;
    target.mTvReminderTypeName = null;
    target.mTvReminderDate = null;

    this.target = null;
  }
}
