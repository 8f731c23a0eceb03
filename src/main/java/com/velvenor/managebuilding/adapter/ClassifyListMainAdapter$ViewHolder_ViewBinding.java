/*
 * Looks up the row's text view and its LinearLayout container and stores them on the holder.
 * unbind nulls both fields and then forgets the target, so the holder no longer keeps the row's
 * views reachable.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ClassifyListMainAdapter$ViewHolder_ViewBinding<T extends ClassifyListMainAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ClassifyListMainAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so mainitem_txt must
    // be a TextView and mainitem_layout a LinearLayout.
    target.mMainitemTxt = finder.findRequiredViewAsType(source, R.id.mainitem_txt, "field 'mMainitemTxt'", TextView.class);
    target.mMainitemLayout = finder.findRequiredViewAsType(source, R.id.mainitem_layout, "field 'mMainitemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMainitemTxt = null;
    target.mMainitemLayout = null;

    this.target = null;
  }
}
