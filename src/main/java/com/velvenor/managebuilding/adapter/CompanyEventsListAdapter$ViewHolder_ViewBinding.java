/*
 * Finds the seven TextViews of a CompanyEventsListAdapter.ViewHolder in the given source when
 * constructed, stores them in the holder's fields, and clears them again on unbind. The
 * constructor must run before unbind. unbind works only once, because it leaves target null and a
 * second call throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class CompanyEventsListAdapter$ViewHolder_ViewBinding<T extends CompanyEventsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CompanyEventsListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing from the source, and the
    // quoted field name appears in that message.
    target.tvType = finder.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvBrief = finder.findRequiredViewAsType(source, R.id.tvBrief, "field 'tvBrief'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the null check below guard against clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvBrief = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvDate = null;
    target.ivLogo = null;
    target.tvStatus = null;

    // Nulling target marks the binding as spent, so any later unbind call fails the check above.
    this.target = null;
  }
}
