/*
 * Fills the five TextView fields of a LocaleWorkQueryCountAdapter row holder from a source view,
 * and clears them on unbind. Views are looked up only in the constructor.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LocaleWorkQueryCountAdapter$ViewHolder_ViewBinding<T extends LocaleWorkQueryCountAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LocaleWorkQueryCountAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, and the message
    // names the field.
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTaskName = finder.findRequiredViewAsType(source, R.id.tv_taskName, "field 'tvTaskName'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitleRight = finder.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvTaskName = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvTitleRight = null;

    this.target = null;
  }
}
