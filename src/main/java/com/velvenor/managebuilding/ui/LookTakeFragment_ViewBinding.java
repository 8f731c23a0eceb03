/*
 * Looks up the required GridView for LookTakeFragment's mLvFirst when constructed, and sets that
 * field to null on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class LookTakeFragment_ViewBinding<T extends LookTakeFragment>
  implements Unbinder
{
  protected T target;
  
  public LookTakeFragment_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mLvFirst = finder.findRequiredViewAsType(source, 2131756885, "field 'mLvFirst'", GridView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mLvFirst = null;
    this.target = null;
  }
}
