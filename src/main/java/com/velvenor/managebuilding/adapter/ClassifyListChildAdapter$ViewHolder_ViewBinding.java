/*
 * Looks up the moreitem_txt TextView and stores it in the holder's mMoreitemTxt field. unbind
 * nulls that field and then forgets the target.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ClassifyListChildAdapter$ViewHolder_ViewBinding<T extends ClassifyListChildAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ClassifyListChildAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if moreitem_txt is missing from the row or is not a TextView.
    target.mMoreitemTxt = finder.findRequiredViewAsType(source, R.id.moreitem_txt, "field 'mMoreitemTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMoreitemTxt = null;

    this.target = null;
  }
}
