/*
 * Assigns the three text views of a FileReportListAdapter.ViewHolder from source, then nulls them
 * and the target on unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class FileReportListAdapter$ViewHolder_ViewBinding<T extends FileReportListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FileReportListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if a numbered view is absent or is not a TextView.
    target.tvTitle = finder.findRequiredViewAsType(source, 2131755393, "field 'tvTitle'", TextView.class);
    target.tvFileName = finder.findRequiredViewAsType(source, 2131755367, "field 'tvFileName'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, 2131755338, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once the target is cleared, a further unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvFileName = null;
    target.tvContent = null;

    this.target = null;
  }
}
