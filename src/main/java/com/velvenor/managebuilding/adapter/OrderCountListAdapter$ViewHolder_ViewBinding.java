/*
 * Fills the eighteen view fields of an OrderCountListAdapter row holder, which form six rows, each
 * made of a title TextView, a content TextView and the LinearLayout that holds them. The
 * constructor binds them all from the source view. unbind sets each field back to null and then
 * drops the target, so it can succeed only once per binding.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class OrderCountListAdapter$ViewHolder_ViewBinding<T extends OrderCountListAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public OrderCountListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;

    // Each call is an independent required lookup, so the order of the lines has no effect. A view
    // that is absent or not of the requested class makes the finder throw, and the constructor
    // fails partway with some fields already set.
    target.tvTitleOne = finder.findRequiredViewAsType(source, 2131755589, "field 'tvTitleOne'", TextView.class);
    target.tvContentOne = finder.findRequiredViewAsType(source, 2131755590, "field 'tvContentOne'", TextView.class);
    // The holder layouts are bound as well as their text views, because the adapter hides whole
    // rows through them.
    target.llHolderOne = finder.findRequiredViewAsType(source, 2131755588, "field 'llHolderOne'", LinearLayout.class);
    target.tvTitleTwo = finder.findRequiredViewAsType(source, 2131755592, "field 'tvTitleTwo'", TextView.class);
    target.tvContentTwo = finder.findRequiredViewAsType(source, 2131755593, "field 'tvContentTwo'", TextView.class);
    target.llHolderTwo = finder.findRequiredViewAsType(source, 2131755591, "field 'llHolderTwo'", LinearLayout.class);
    target.tvTitleThree = finder.findRequiredViewAsType(source, 2131755595, "field 'tvTitleThree'", TextView.class);
    target.tvContentThree = finder.findRequiredViewAsType(source, 2131755596, "field 'tvContentThree'", TextView.class);
    target.llHolderThree = finder.findRequiredViewAsType(source, 2131755594, "field 'llHolderThree'", LinearLayout.class);
    target.tvTitleFour = finder.findRequiredViewAsType(source, 2131755598, "field 'tvTitleFour'", TextView.class);
    target.tvContentFour = finder.findRequiredViewAsType(source, 2131755599, "field 'tvContentFour'", TextView.class);
    target.llHolderFour = finder.findRequiredViewAsType(source, 2131755597, "field 'llHolderFour'", LinearLayout.class);
    target.tvTitleFive = finder.findRequiredViewAsType(source, 2131755601, "field 'tvTitleFive'", TextView.class);
    target.tvContentFive = finder.findRequiredViewAsType(source, 2131755602, "field 'tvContentFive'", TextView.class);
    target.llHolderFive = finder.findRequiredViewAsType(source, 2131755600, "field 'llHolderFive'", LinearLayout.class);
    target.tvTitleSix = finder.findRequiredViewAsType(source, 2131755604, "field 'tvTitleSix'", TextView.class);
    target.tvContentSix = finder.findRequiredViewAsType(source, 2131755605, "field 'tvContentSix'", TextView.class);
    target.llHolderSix = finder.findRequiredViewAsType(source, 2131755603, "field 'llHolderSix'", LinearLayout.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws, which stops the same holder from being
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every field is nulled, so the holder no longer keeps its views reachable even if the holder
    // object itself lives on.
    target.tvTitleOne = null;
    target.tvContentOne = null;
    target.llHolderOne = null;
    target.tvTitleTwo = null;
    target.tvContentTwo = null;
    target.llHolderTwo = null;
    target.tvTitleThree = null;
    target.tvContentThree = null;
    target.llHolderThree = null;
    target.tvTitleFour = null;
    target.tvContentFour = null;
    target.llHolderFour = null;
    target.tvTitleFive = null;
    target.tvContentFive = null;
    target.llHolderFive = null;
    target.tvTitleSix = null;
    target.tvContentSix = null;
    target.llHolderSix = null;

    // Clearing target last is what arms the null check at the top for any later call.
    this.target = null;
  }
}
