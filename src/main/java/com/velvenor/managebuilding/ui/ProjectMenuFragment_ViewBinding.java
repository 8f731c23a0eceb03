/*
 * Finds the required lvGuide view in the source and stores it in the fragment's field, then clears
 * that field again on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectMenuFragment_ViewBinding<T extends ProjectMenuFragment> implements Unbinder {
  protected T target;

  public ProjectMenuFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvGuide = finder.findRequiredViewAsType(source, R.id.lvGuide, "field 'lvGuide'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvGuide = null;

    this.target = null;
  }
}
