/*
 * Assigns the fragment's twelve SingleLineViewNew rows from a view source and clears them again.
 * The constructor looks up each row by resource id through the Butterknife Finder. unbind nulls
 * the same fields so the fragment keeps no views afterwards, and it may run only once per binding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectQueryFragment_ViewBinding<T extends ProjectQueryFragment> implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public ProjectQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, if the id is absent from the
    // source or the view is not a SingleLineViewNew.
    target.tvSignYear = finder.findRequiredViewAsType(source, 2131757543, "field 'tvSignYear'", SingleLineViewNew.class);
    target.tvBeginregDate = finder.findRequiredViewAsType(source, 2131756188, "field 'tvBeginregDate'", SingleLineViewNew.class);
    target.tvEndregDate = finder.findRequiredViewAsType(source, 2131756190, "field 'tvEndregDate'", SingleLineViewNew.class);
    target.tvProjectKindCode = finder.findRequiredViewAsType(source, 2131757544, "field 'tvProjectKindCode'", SingleLineViewNew.class);
    target.etProjectName = finder.findRequiredViewAsType(source, 2131757524, "field 'etProjectName'", SingleLineViewNew.class);
    target.tvCustomerId = finder.findRequiredViewAsType(source, 2131757545, "field 'tvCustomerId'", SingleLineViewNew.class);
    target.tvPmId = finder.findRequiredViewAsType(source, 2131757546, "field 'tvPmId'", SingleLineViewNew.class);
    target.tvBidCode = finder.findRequiredViewAsType(source, 2131757547, "field 'tvBidCode'", SingleLineViewNew.class);
    target.tvBeginprojectSignDate = finder.findRequiredViewAsType(source, 2131757522, "field 'tvBeginprojectSignDate'", SingleLineViewNew.class);
    target.tvEndprojectSignDate = finder.findRequiredViewAsType(source, 2131757523, "field 'tvEndprojectSignDate'", SingleLineViewNew.class);
    target.tvProjectState = finder.findRequiredViewAsType(source, 2131757548, "field 'tvProjectState'", SingleLineViewNew.class);
    target.tvDataStatus = finder.findRequiredViewAsType(source, 2131755489, "field 'tvDataStatus'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same twelve fields the constructor set, so no row view stays reachable from the
    // fragment.
    target.tvSignYear = null;
    target.tvBeginregDate = null;
    target.tvEndregDate = null;
    target.tvProjectKindCode = null;
    target.etProjectName = null;
    target.tvCustomerId = null;
    target.tvPmId = null;
    target.tvBidCode = null;
    target.tvBeginprojectSignDate = null;
    target.tvEndprojectSignDate = null;
    target.tvProjectState = null;
    target.tvDataStatus = null;

    this.target = null;
  }
}
