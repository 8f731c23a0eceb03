/*
 * Assigns the six annotated views of CompanyEventsChildDetailFragment from source, failing if any
 * id is missing or has the wrong type. unbind nulls them again. This binding installs no
 * listeners; the value-row click is set by the fragment itself.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

// Generated code from Butter Knife. Do not modify!
public class CompanyEventsChildDetailFragment_ViewBinding<T extends CompanyEventsChildDetailFragment> implements Unbinder {
  protected T target;

  public CompanyEventsChildDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPropertyName = finder.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", SingleLineViewNew.class);
    target.tvPropertyType = finder.findRequiredViewAsType(source, R.id.tv_property_type, "field 'tvPropertyType'", SingleLineViewNew.class);
    target.tvPropertyValue = finder.findRequiredViewAsType(source, R.id.tv_property_value, "field 'tvPropertyValue'", SingleLineViewNew.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", MultiLinesViewNew.class);
    target.tvRegister = finder.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", SingleLineViewNew.class);
    target.tvRegisteredTime = finder.findRequiredViewAsType(source, R.id.tv_registered_time, "field 'tvRegisteredTime'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPropertyName = null;
    target.tvPropertyType = null;
    target.tvPropertyValue = null;
    target.tvRemark = null;
    target.tvRegister = null;
    target.tvRegisteredTime = null;

    this.target = null;
  }
}
