/*
 * Assigns the fragment's address label and MapView fields from the inflated layout by id, and
 * clears them again on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps2d.MapView;
import com.velvenor.managebuilding.R;

public class SelectLocationMapFragment_ViewBinding<T extends SelectLocationMapFragment> implements Unbinder {
  protected T target;

  public SelectLocationMapFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail at bind time if the id is absent or the view has another type.
    target.tvLoc = finder.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    target.mvMap = finder.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoc = null;
    target.mvMap = null;

    this.target = null;
  }
}
