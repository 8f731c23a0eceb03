/*
 * Finds the file icon, file-name and date views of a record row in the given source and stores
 * them on the holder, then nulls them on unbind. Each lookup fails at once if its id is missing or
 * has the wrong view type.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class RecordListAdapter$ViewHolder_ViewBinding<T extends RecordListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RecordListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivFile = finder.findRequiredViewAsType(source, R.id.ivFile, "field 'ivFile'", ImageView.class);
    target.tvFileName = finder.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFile = null;
    target.tvFileName = null;
    target.tvDate = null;

    this.target = null;
  }
}
