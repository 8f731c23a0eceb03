/*
 * Wires one labor-evaluation row holder to its four views and later unwires it. The constructor
 * looks up the staff-name, date and content text views and the rating bar in the source and stores
 * them on the holder. Each lookup throws if its view is absent or of another type. Unbind nulls
 * the same four fields and forgets the holder, so a second unbind throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class LaborerEvaluateAdapter$ViewHolder_ViewBinding<T extends LaborerEvaluateAdapter.ViewHolder>
  implements Unbinder
{
  /**
   * Null only after unbind, which uses that as its already-cleared signal.
   */
  protected T target;
  
  public LaborerEvaluateAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mTvRegStaffName = finder.findRequiredViewAsType(source, 2131755625, "field 'mTvRegStaffName'", TextView.class);
    target.mTvRegDate = finder.findRequiredViewAsType(source, 2131755626, "field 'mTvRegDate'", TextView.class);
    target.mTvEvaluationContent = finder.findRequiredViewAsType(source, 2131755627, "field 'mTvEvaluationContent'", TextView.class);
    target.mRbEvaluationScore = finder.findRequiredViewAsType(source, 2131755628, "field 'mRbEvaluationScore'", RatingBar.class);
  }
  
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mTvRegStaffName = null;
    target.mTvRegDate = null;
    target.mTvEvaluationContent = null;
    target.mRbEvaluationScore = null;
    this.target = null;
  }
}
