/*
 * At construction, fills the nine fields of SeniorExpertListAdapter.ViewHolder from the source
 * view, and nulls them on unbind, holding the holder reference only in between. Every lookup goes
 * through findRequiredViewAsType, so each id must exist in the row layout with a compatible class,
 * or ButterKnife throws and names the field.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MyExpandableTextView;

public class SeniorExpertListAdapter$ViewHolder_ViewBinding<T extends SeniorExpertListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SeniorExpertListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContentLeft = finder.findRequiredViewAsType(source, R.id.tvContentLeft, "field 'tvContentLeft'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // ivAttent and ivAsk are required as TextView, even though the adapter only hides them.
    target.ivAttent = finder.findRequiredViewAsType(source, R.id.ivAttent, "field 'ivAttent'", TextView.class);
    target.ivAsk = finder.findRequiredViewAsType(source, R.id.ivAsk, "field 'ivAsk'", TextView.class);
    target.llExpand = finder.findRequiredViewAsType(source, R.id.llExpand, "field 'llExpand'", MyExpandableTextView.class);
    target.tvBottomRight = finder.findRequiredViewAsType(source, R.id.tvBottomRight, "field 'tvBottomRight'", TextView.class);
    target.tvBottomLeft = finder.findRequiredViewAsType(source, R.id.tvBottomLeft, "field 'tvBottomLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvContentLeft = null;
    target.tvContent = null;
    target.ivAttent = null;
    target.ivAsk = null;
    target.llExpand = null;
    target.tvBottomRight = null;
    target.tvBottomLeft = null;

    // Dropping the reference means this binding no longer keeps the holder or its views reachable.
    this.target = null;
  }
}
