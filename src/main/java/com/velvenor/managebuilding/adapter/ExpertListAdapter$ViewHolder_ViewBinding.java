/*
 * Wires the eight view fields of an ExpertListAdapter.ViewHolder to views found under source, and
 * later clears them. The constructor does all the lookups at once, so the holder is fully
 * populated when it returns. unbind nulls each field and then the stored target, which makes the
 * binding single-use.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.MyExpandableTextView;

public class ExpertListAdapter$ViewHolder_ViewBinding<T extends ExpertListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ExpertListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup uses the same number as the matching @BindView on the holder, and
    // findRequiredViewAsType fails if that view is missing or is not of the given class.
    target.ivLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'ivLogo'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, 2131755393, "field 'tvTitle'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, 2131755338, "field 'tvContent'", TextView.class);
    target.ivAttent = finder.findRequiredViewAsType(source, 2131755532, "field 'ivAttent'", TextView.class);
    target.ivAsk = finder.findRequiredViewAsType(source, 2131755533, "field 'ivAsk'", TextView.class);
    target.llExpand = finder.findRequiredViewAsType(source, 2131755529, "field 'llExpand'", MyExpandableTextView.class);
    target.tvBottomRight = finder.findRequiredViewAsType(source, 2131755440, "field 'tvBottomRight'", TextView.class);
    target.tvBottomLeft = finder.findRequiredViewAsType(source, 2131755364, "field 'tvBottomLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivAttent = null;
    target.ivAsk = null;
    target.llExpand = null;
    target.tvBottomRight = null;
    target.tvBottomLeft = null;

    this.target = null;
  }
}
