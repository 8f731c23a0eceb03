/*
 * When constructed, fills the seven fields of SeniorExpertAdapter.ViewHolder from the source view,
 * and clears them all on unbind, keeping the holder only until then. Each lookup is required and
 * typed, so a missing id or a view of another class makes ButterKnife throw, with the quoted field
 * name in the message.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MyExpandableTextView;

public class SeniorExpertAdapter$ViewHolder_ViewBinding<T extends SeniorExpertAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SeniorExpertAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContentLeft = finder.findRequiredViewAsType(source, R.id.tvContentLeft, "field 'tvContentLeft'", TextView.class);
    target.llExpand = finder.findRequiredViewAsType(source, R.id.llExpand, "field 'llExpand'", MyExpandableTextView.class);
    target.tvBottomLeft = finder.findRequiredViewAsType(source, R.id.tvBottomLeft, "field 'tvBottomLeft'", TextView.class);
    // ivAttent and ivAsk must be TextViews or subclasses in the layout, or this type-checked
    // lookup throws.
    target.ivAttent = finder.findRequiredViewAsType(source, R.id.ivAttent, "field 'ivAttent'", TextView.class);
    target.ivAsk = finder.findRequiredViewAsType(source, R.id.ivAsk, "field 'ivAsk'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvContentLeft = null;
    target.llExpand = null;
    target.tvBottomLeft = null;
    target.ivAttent = null;
    target.ivAsk = null;

    this.target = null;
  }
}
