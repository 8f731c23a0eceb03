/*
 * Finds the title, code and type-code text views of a MaterialSearchAdapter row by id and stores
 * them on the holder. unbind nulls those fields and the target, so a second call throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class MaterialSearchAdapter$ViewHolder_ViewBinding<T extends MaterialSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MaterialSearchAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw with the quoted field
    // name in the message.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvTypeCode = finder.findRequiredViewAsType(source, R.id.tvTypeCode, "field 'tvTypeCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvCode = null;
    target.tvTypeCode = null;

    this.target = null;
  }
}
