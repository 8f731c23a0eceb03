/*
 * Assigns the fragment's two ListView fields from the ml_fs_left and mg_fs_right views on
 * construction, and sets them back to null on unbind. Because target is cleared after the first
 * unbind, a second call throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ShopingClassifyFragment_ViewBinding<T extends ShopingClassifyFragment> implements Unbinder {
  protected T target;

  public ShopingClassifyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mlFsLeft = finder.findRequiredViewAsType(source, R.id.ml_fs_left, "field 'mlFsLeft'", ListView.class);
    target.mgFsRight = finder.findRequiredViewAsType(source, R.id.mg_fs_right, "field 'mgFsRight'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlFsLeft = null;
    target.mgFsRight = null;

    this.target = null;
  }
}
