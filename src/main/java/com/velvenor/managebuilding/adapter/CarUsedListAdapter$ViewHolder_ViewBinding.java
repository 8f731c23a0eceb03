/*
 * Looks up the logo, title, status, content and footer views of a CarUsedListAdapter.ViewHolder by
 * resource id and stores them in its fields. unbind nulls the fields and drops the target, so each
 * binding can be cleared only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class CarUsedListAdapter$ViewHolder_ViewBinding<T extends CarUsedListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CarUsedListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested type; the quoted
    // text names the field.
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBottom = finder.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here rather than silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.tvBottom = null;

    this.target = null;
  }
}
