/*
 * Finds the logo, two title, status and two content views of a retail-out row in the given source
 * and stores them on the holder, and unbind nulls all six again. The lookups all run in the
 * constructor, and unbind may run only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class RetailOutAdapter$ViewHolder_ViewBinding<T extends RetailOutAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RetailOutAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is missing or the view is of another
    // type.
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle1 = finder.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTitle2 = finder.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvContent1 = finder.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = finder.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were cleared already, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitle1 = null;
    target.tvStatus = null;
    target.tvTitle2 = null;
    target.tvContent1 = null;
    target.tvContent2 = null;

    this.target = null;
  }
}
