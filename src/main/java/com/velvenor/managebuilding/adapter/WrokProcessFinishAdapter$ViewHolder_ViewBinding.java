/*
 * Looks up six row views by id in the source and assigns them to the holder's fields, with ivFile
 * taking a CustomTextView, then nulls them all on unbind so the holder no longer points at the
 * row's views.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CustomTextView;

public class WrokProcessFinishAdapter$ViewHolder_ViewBinding<T extends WrokProcessFinishAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WrokProcessFinishAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing or the view is
    // not of the requested class, so the row layout must contain all six ids with matching view
    // types.
    target.ivFile = finder.findRequiredViewAsType(source, R.id.ivFile, "field 'ivFile'", CustomTextView.class);
    target.tvFileName = finder.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvPlanKind = finder.findRequiredViewAsType(source, R.id.tvPlanKind, "field 'tvPlanKind'", TextView.class);
    target.tvRate = finder.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.ivMore = finder.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; calling it again throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFile = null;
    target.tvFileName = null;
    target.tvDate = null;
    target.tvPlanKind = null;
    target.tvRate = null;
    target.ivMore = null;

    // Dropping the target reference releases the holder from this binding object.
    this.target = null;
  }
}
