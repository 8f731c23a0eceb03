/*
 * Fills and clears the title, status and content views of a deal-list row holder. The constructor
 * looks each one up by id and stores it on the target, and unbind nulls them.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class CustomerProblemDealListAdapter$ViewHolder_ViewBinding<T extends CustomerProblemDealListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CustomerProblemDealListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, after the target was dropped, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvStatus = null;
    target.tvContent = null;

    this.target = null;
  }
}
