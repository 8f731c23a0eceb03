/*
 * Stores a file row's name text view and delete icon on the holder. unbind clears both fields.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ReceiptFileAdapter$ViewHolder_ViewBinding<T extends ReceiptFileAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Both lookups are required, and each is checked against its expected type, TextView or
   * ImageView.
   */
  public ReceiptFileAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvFileName = finder.findRequiredViewAsType(source, R.id.mTvFileName, "field 'mTvFileName'", TextView.class);
    target.mIvDelete = finder.findRequiredViewAsType(source, R.id.mIvDelete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFileName = null;
    target.mIvDelete = null;

    this.target = null;
  }
}
