/*
 * Fills and clears the eighteen view fields of MycheckAdapter.ViewHolder, three for each of six
 * rows: a title, a content text and the LinearLayout that wraps them. The constructor keeps the
 * holder and looks up each view by numeric id in source. unbind later nulls those same fields and
 * drops the holder reference. The calls must come in that order, and unbind works only once,
 * because it throws when the held target is already null.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MycheckAdapter$ViewHolder_ViewBinding<T extends MycheckAdapter.ViewHolder> implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which marks this binding as spent.
   */
  protected T target;

  public MycheckAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or is of another type, and its
    // message names the quoted field. A layout that lacks any of these ids therefore makes holder
    // creation fail instead of leaving a null field.
    target.tvTitleOne = finder.findRequiredViewAsType(source, 2131755589, "field 'tvTitleOne'", TextView.class);
    target.tvContentOne = finder.findRequiredViewAsType(source, 2131755590, "field 'tvContentOne'", TextView.class);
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
  public void unbind() {
    T target = this.target;
    // A second call to unbind ends here, because the first call set target to null as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound by the constructor is nulled so the holder no longer refers to the views.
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

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
