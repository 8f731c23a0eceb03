/*
 * Finds the logo, title, content and checkbox views of a MaterialNameMultiSearchAdapter row by id
 * and stores them on the holder. unbind clears all four fields and the target, and throws if it is
 * called again.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class MaterialNameMultiSearchAdapter$ViewHolder_ViewBinding<T extends MaterialNameMultiSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MaterialNameMultiSearchAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle1 = finder.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvContent1 = finder.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
    // The checkbox is required like the other views. A layout without cbCheck, or with a
    // non-CheckBox under that id, makes binding throw.
    target.cbCheck = finder.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitle1 = null;
    target.tvContent1 = null;
    target.cbCheck = null;

    this.target = null;
  }
}
