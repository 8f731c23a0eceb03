/*
 * When constructed, assigns the fragment's mRbLevel from the view with id rbLevel through
 * findRequiredViewAsType, and clears that field again on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class KnowledgeAnnounceDetailFragment_ViewBinding<T extends KnowledgeAnnounceDetailFragment> implements Unbinder {
  protected T target;

  public KnowledgeAnnounceDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRbLevel = finder.findRequiredViewAsType(source, R.id.rbLevel, "field 'mRbLevel'", RatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbLevel = null;

    this.target = null;
  }
}
