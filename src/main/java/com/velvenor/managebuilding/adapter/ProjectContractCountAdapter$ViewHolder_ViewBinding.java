/*
 * Resolves the six views of the read-only contract row holder and releases them on unbind. Each
 * field is looked up by resource id through finder, failing with the field name when a view is
 * missing or of another type. unbind nulls all fields and the target, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectContractCountAdapter$ViewHolder_ViewBinding<T extends ProjectContractCountAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public ProjectContractCountAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.tvContractName = finder.findRequiredViewAsType(source, 2131755488, "field 'tvContractName'", TextView.class);
    target.tvContractKindName = finder.findRequiredViewAsType(source, 2131755686, "field 'tvContractKindName'", TextView.class);
    target.tvProjectName = finder.findRequiredViewAsType(source, 2131755684, "field 'tvProjectName'", TextView.class);
    target.tvContractAmount = finder.findRequiredViewAsType(source, 2131755728, "field 'tvContractAmount'", TextView.class);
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
    target.tvContractKindName = null;
    target.tvProjectName = null;
    target.tvContractAmount = null;
    target.tvSinInfo = null;
    target.ivMore = null;
    this.target = null;
  }
}
