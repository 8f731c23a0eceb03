/*
 * Looks up the icon, title and add-button views in the source by id, stores them in the holder's
 * fields, and clears them again on unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class WorkbenchChildAdapter$ViewHolder_ViewBinding<T extends WorkbenchChildAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WorkbenchChildAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is absent or the
    // view has another type.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRbAdd = finder.findRequiredViewAsType(source, R.id.rb_add, "field 'mRbAdd'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nulling target after the first unbind makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.mRbAdd = null;

    this.target = null;
  }
}
