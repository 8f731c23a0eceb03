/*
 * Fills a work-process row holder's six view fields from the source and nulls them on unbind. Each
 * lookup is required, and a second unbind throws because the stored target is cleared at the end.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CustomTextView;

public class WorkProcessAdapter$ViewHolder_ViewBinding<T extends WorkProcessAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WorkProcessAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivFile = finder.findRequiredViewAsType(source, R.id.ivFile, "field 'ivFile'", CustomTextView.class);
    // The field named tvFileName is bound to the tvPlanContent view, which the adapter fills with
    // the plan description.
    target.tvFileName = finder.findRequiredViewAsType(source, R.id.tvPlanContent, "field 'tvFileName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvPlanKind = finder.findRequiredViewAsType(source, R.id.tvPlanKind, "field 'tvPlanKind'", TextView.class);
    target.tvRate = finder.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.ivMore = finder.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the target reference is nulled only after every field has
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFile = null;
    target.tvFileName = null;
    target.tvDate = null;
    target.tvPlanKind = null;
    target.tvRate = null;
    target.ivMore = null;

    this.target = null;
  }
}
