/*
 * Fills, and later clears, the eight view fields of a PublishAnnounceListAdapter row holder. The
 * constructor looks up seven TextViews and one RatingBar by id in the source, and throws if a view
 * is missing or has a different class. unbind sets every field and the target back to null, and
 * may succeed only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class PublishAnnounceListAdapter$ViewHolder_ViewBinding<T extends PublishAnnounceListAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public PublishAnnounceListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.tvType = finder.findRequiredViewAsType(source, 2131755377, "field 'tvType'", TextView.class);
    target.tvBrief = finder.findRequiredViewAsType(source, 2131755414, "field 'tvBrief'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, 2131755415, "field 'tvNumber'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, 2131755410, "field 'tvName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, 2131755417, "field 'tvDate'", TextView.class);
    // ivLogo is looked up as a TextView, so the view under this id must be a TextView or the
    // lookup throws.
    target.ivLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'ivLogo'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, 2131755403, "field 'tvStatus'", TextView.class);
    target.mRbLevel = finder.findRequiredViewAsType(source, 2131755416, "field 'mRbLevel'", RatingBar.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.tvType = null;
    target.tvBrief = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvDate = null;
    target.ivLogo = null;
    target.tvStatus = null;
    target.mRbLevel = null;
    this.target = null;
  }
}
