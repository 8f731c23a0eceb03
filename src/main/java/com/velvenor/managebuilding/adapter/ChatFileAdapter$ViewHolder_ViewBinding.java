/*
 * Binds the file-name text and delete icon of a ChatFileAdapter.ViewHolder by resource id, and
 * clears both in unbind. The target is dropped afterwards, so a second unbind fails.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ChatFileAdapter$ViewHolder_ViewBinding<T extends ChatFileAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ChatFileAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or wrong view type throws, naming the field in the quoted text.
    target.mTvFileName = finder.findRequiredViewAsType(source, R.id.tv_fileName, "field 'mTvFileName'", TextView.class);
    target.mIvDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFileName = null;
    target.mIvDelete = null;

    this.target = null;
  }
}
