/*
 * Looks up the required ListView for a LookDownDeatilFragment's mLvFirst field when constructed,
 * and clears that field on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class LookDownDeatilFragment_ViewBinding<T extends LookDownDeatilFragment>
  implements Unbinder
{
  protected T target;
  
  public LookDownDeatilFragment_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mLvFirst = finder.findRequiredViewAsType(source, 2131756885, "field 'mLvFirst'", ListView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mLvFirst = null;
    this.target = null;
  }
}
