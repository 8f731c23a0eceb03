/*
 * Looks up the name, date and description text views of OperationDiaryAdapter.ViewHolder by id in
 * source, and throws if any of them is missing or of another type. unbind nulls those fields and
 * then the held target. The null check makes any second unbind throw instead of silently doing
 * nothing.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class OperationDiaryAdapter$ViewHolder_ViewBinding<T extends OperationDiaryAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields this binding fills, kept until unbind clears it.
   */
  protected T target;

  public OperationDiaryAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvOperationName = finder.findRequiredViewAsType(source, 2131755666, "field 'tvOperationName'", TextView.class);
    target.tvOperationDate = finder.findRequiredViewAsType(source, 2131755667, "field 'tvOperationDate'", TextView.class);
    target.tvOperationDesc = finder.findRequiredViewAsType(source, 2131755363, "field 'tvOperationDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOperationName = null;
    target.tvOperationDate = null;
    target.tvOperationDesc = null;

    this.target = null;
  }
}
