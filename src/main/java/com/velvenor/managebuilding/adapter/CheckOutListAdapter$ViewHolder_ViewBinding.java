/*
 * Looks up the four TextViews of an item_simple row (title, content, type and person name) and
 * stores them on the holder. unbind nulls all four fields and then forgets the target, so the
 * holder no longer keeps the row's views reachable.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class CheckOutListAdapter$ViewHolder_ViewBinding<T extends CheckOutListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CheckOutListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, so the layout must
    // supply all four ids.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvPersonName = finder.findRequiredViewAsType(source, R.id.tvPersonName, "field 'tvPersonName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvPersonName = null;

    this.target = null;
  }
}
