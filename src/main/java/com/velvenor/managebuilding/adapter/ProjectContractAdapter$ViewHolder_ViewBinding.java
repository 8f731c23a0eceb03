/*
 * Fills the six view fields of the contract row holder from the row, and clears them again. The
 * constructor resolves each field by resource id through finder, using the field name in the
 * failure message when a view is missing or of another type. unbind nulls all six fields and the
 * target, so calling it twice throws IllegalStateException.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectContractAdapter$ViewHolder_ViewBinding<T extends ProjectContractAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public ProjectContractAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.tvContractName = finder.findRequiredViewAsType(source, 2131755488, "field 'tvContractName'", TextView.class);
    target.tvContractCode = finder.findRequiredViewAsType(source, 2131755686, "field 'tvContractCode'", TextView.class);
    target.tvPartaName = finder.findRequiredViewAsType(source, 2131755684, "field 'tvPartaName'", TextView.class);
    target.tvContractKindName = finder.findRequiredViewAsType(source, 2131755728, "field 'tvContractKindName'", TextView.class);
    target.tvSinInfo = finder.findRequiredViewAsType(source, 2131755729, "field 'tvSinInfo'", TextView.class);
    target.ivMore = finder.findRequiredViewAsType(source, 2131755413, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.tvContractName = null;
    target.tvContractCode = null;
    target.tvPartaName = null;
    target.tvContractKindName = null;
    target.tvSinInfo = null;
    target.ivMore = null;
    this.target = null;
  }
}
