/*
 * Wires the nine views of a WorkRequestSubAdapter.ViewHolder and nulls them again on unbind. The
 * views form three rows, each made of a title TextView, a content TextView and a LinearLayout
 * holder. The constructor resolves every view at once, so a holder built through it has no null
 * fields until unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class WorkRequestSubAdapter$ViewHolder_ViewBinding<T extends WorkRequestSubAdapter.ViewHolder>
  implements Unbinder {
  protected T target;

  public WorkRequestSubAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails when the id is missing or the view is not of the given type. The
    // quoted field name goes into that failure message.
    target.tvTitleOne = finder.findRequiredViewAsType(source, R.id.tvTitleOne, "field 'tvTitleOne'", TextView.class);
    target.tvContentOne = finder.findRequiredViewAsType(source, R.id.tvContentOne, "field 'tvContentOne'", TextView.class);
    target.llHolderOne = finder.findRequiredViewAsType(source, R.id.llHolderOne, "field 'llHolderOne'", LinearLayout.class);
    target.tvTitleTwo = finder.findRequiredViewAsType(source, R.id.tvTitleTwo, "field 'tvTitleTwo'", TextView.class);
    target.tvContentTwo = finder.findRequiredViewAsType(source, R.id.tvContentTwo, "field 'tvContentTwo'", TextView.class);
    target.llHolderTwo = finder.findRequiredViewAsType(source, R.id.llHolderTwo, "field 'llHolderTwo'", LinearLayout.class);
    target.tvTitleThree = finder.findRequiredViewAsType(source, R.id.tvTitleThree, "field 'tvTitleThree'", TextView.class);
    target.tvContentThree = finder.findRequiredViewAsType(source, R.id.tvContentThree, "field 'tvContentThree'", TextView.class);
    target.llHolderThree = finder.findRequiredViewAsType(source, R.id.llHolderThree, "field 'llHolderThree'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target at its end.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");


    // Clearing the fields releases the row's views from the holder; the holder itself is released
    // last.
    target.tvTitleOne = null;
    target.tvContentOne = null;
    target.llHolderOne = null;
    target.tvTitleTwo = null;
    target.tvContentTwo = null;
    target.llHolderTwo = null;
    target.tvTitleThree = null;
    target.tvContentThree = null;
    target.llHolderThree = null;

    this.target = null;
  }
}
