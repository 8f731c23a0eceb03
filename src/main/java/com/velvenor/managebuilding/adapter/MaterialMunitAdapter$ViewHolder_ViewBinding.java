/*
 * Looks up the six title and content TextViews of a MaterialMunitAdapter row by id in the source
 * view and stores them on the holder. unbind later clears them all and detaches the holder, and it
 * may run only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class MaterialMunitAdapter$ViewHolder_ViewBinding<T extends MaterialMunitAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MaterialMunitAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an exception if the id is absent or the view is not a TextView, and the
    // quoted description names the field in that message.
    target.tvTitleOne = finder.findRequiredViewAsType(source, R.id.tvTitleOne, "field 'tvTitleOne'", TextView.class);
    target.tvContentOne = finder.findRequiredViewAsType(source, R.id.tvContentOne, "field 'tvContentOne'", TextView.class);
    target.tvTitleTwo = finder.findRequiredViewAsType(source, R.id.tvTitleTwo, "field 'tvTitleTwo'", TextView.class);
    target.tvContentTwo = finder.findRequiredViewAsType(source, R.id.tvContentTwo, "field 'tvContentTwo'", TextView.class);
    target.tvTitleThree = finder.findRequiredViewAsType(source, R.id.tvTitleThree, "field 'tvTitleThree'", TextView.class);
    target.tvContentThree = finder.findRequiredViewAsType(source, R.id.tvContentThree, "field 'tvContentThree'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleOne = null;
    target.tvContentOne = null;
    target.tvTitleTwo = null;
    target.tvContentTwo = null;
    target.tvTitleThree = null;
    target.tvContentThree = null;

    this.target = null;
  }
}
