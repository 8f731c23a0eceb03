/*
 * Fills the six view fields of an OrderBackAdapter row holder from its source view and clears them
 * again on unbind. The constructor must run first. unbind may run only once, because it nulls
 * target and a second call throws IllegalStateException.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.CustomTextView;

public class OrderBackAdapter$ViewHolder_ViewBinding<T extends OrderBackAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public OrderBackAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;

    // Each lookup is required: if the view is missing or of another class, the finder throws
    // rather than leaving the field null.
    target.ivLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'ivLogo'", CustomTextView.class);
    target.tvTitle1 = finder.findRequiredViewAsType(source, 2131755642, "field 'tvTitle1'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, 2131755403, "field 'tvStatus'", TextView.class);
    target.tvTitle2 = finder.findRequiredViewAsType(source, 2131755674, "field 'tvTitle2'", TextView.class);
    target.tvContent1 = finder.findRequiredViewAsType(source, 2131755436, "field 'tvContent1'", TextView.class);
    target.tvContent2 = finder.findRequiredViewAsType(source, 2131755437, "field 'tvContent2'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivLogo = null;
    target.tvTitle1 = null;
    target.tvStatus = null;
    target.tvTitle2 = null;
    target.tvContent1 = null;
    target.tvContent2 = null;

    // Dropping target releases the holder and marks this binding as used, which the null check
    // above relies on.
    this.target = null;
  }
}
