/*
 * Fills a PlanManageProgressListAdapter.ViewHolder's four text views from the source by id, and
 * sets them back to null on unbind. The binding keeps its target only until that unbind, which can
 * run once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PlanManageProgressListAdapter$ViewHolder_ViewBinding<T extends PlanManageProgressListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PlanManageProgressListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails at bind time.
    target.tvExcDesc = finder.findRequiredViewAsType(source, R.id.tv_excDesc, "field 'tvExcDesc'", TextView.class);
    target.tvComprate = finder.findRequiredViewAsType(source, R.id.tv_comprate, "field 'tvComprate'", TextView.class);
    target.tvIfend = finder.findRequiredViewAsType(source, R.id.tv_ifend, "field 'tvIfend'", TextView.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_regDate, "field 'tvRegDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvExcDesc = null;
    target.tvComprate = null;
    target.tvIfend = null;
    target.tvRegDate = null;

    this.target = null;
  }
}
