/*
 * Fills a progress note view holder's content, name and date text views from a row view and nulls
 * them on unbind. A null target marks the binding as already cleared.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProgressNoteAdapter$ViewHolder_ViewBinding<T extends ProgressNoteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProgressNoteAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view that is not a TextView fails here with an exception naming the field.
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because unbind nulls target at the end, calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContent = null;
    target.mTvName = null;
    target.mTvDate = null;

    this.target = null;
  }
}
