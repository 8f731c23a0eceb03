/*
 * Resolves the seven text views of the contract amount row holder and later releases them. Each
 * lookup goes through finder.findRequiredViewAsType with a resource id, and the field name is used
 * in the error message. A layout that lacks any of these views therefore fails when it is bound
 * rather than when the view is first used. unbind clears every field and then the target, and the
 * null check makes a second call throw IllegalStateException.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectContractCollctAdapter$ViewHolder_ViewBinding<T extends ProjectContractCollctAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public ProjectContractCollctAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.tvTitle = finder.findRequiredViewAsType(source, 2131755393, "field 'tvTitle'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, 2131755403, "field 'tvStatus'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, 2131755338, "field 'tvContent'", TextView.class);
    target.tvBottomLeft = finder.findRequiredViewAsType(source, 2131755364, "field 'tvBottomLeft'", TextView.class);
    target.tvBottomRight = finder.findRequiredViewAsType(source, 2131755440, "field 'tvBottomRight'", TextView.class);
    target.tvBottomLeft1 = finder.findRequiredViewAsType(source, 2131755441, "field 'tvBottomLeft1'", TextView.class);
    target.tvBottomRight1 = finder.findRequiredViewAsType(source, 2131755442, "field 'tvBottomRight1'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.tvBottomLeft1 = null;
    target.tvBottomRight1 = null;
    this.target = null;
  }
}
