/*
 * Binds the loading panel, grid and frame container of a GuideSecondFragment by id when
 * constructed, and nulls those three fields on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.MyGridView;

public class GuideSecondFragment_ViewBinding<T extends GuideSecondFragment> implements Unbinder {
  protected T target;

  public GuideSecondFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view must exist under its id with the stated type, or binding fails here.
    target.llLoading = finder.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.gv = finder.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    target.flLayout = finder.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLoading = null;
    target.gv = null;
    target.flLayout = null;

    this.target = null;
  }
}
