/*
 * Fills the four view fields of a SealUseAdapter.ViewHolder by id and clears them on unbind.
 * ivLogo is looked up as a TextView to match the field's declared type. Unbinding a second time
 * throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class SealUseAdapter$ViewHolder_ViewBinding<T extends SealUseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SealUseAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", TextView.class);
    target.tvContent1 = finder.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvBottom = finder.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.tvIndex = finder.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so this call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvContent1 = null;
    target.tvBottom = null;
    target.tvIndex = null;

    // Forgetting the target makes any later unbind fail the check above.
    this.target = null;
  }
}
