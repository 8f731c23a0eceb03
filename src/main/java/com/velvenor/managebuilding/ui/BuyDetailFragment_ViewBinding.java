/*
 * Fills each SingleLineView field of a BuyDetailFragment from the view ids given in its @BindView
 * annotations, and clears them again on unbind. The constructor does every lookup against the
 * source view at once. unbind nulls the same fields and forgets the target, so each binding can be
 * unbound only once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.SingleLineView;

public class BuyDetailFragment_ViewBinding<T extends BuyDetailFragment> implements Unbinder
{
  protected T target;
  
  public BuyDetailFragment_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // findRequiredViewAsType throws if a view with that id is missing or is not a SingleLineView,
    // so a layout that lacks any of these rows fails here rather than later.
    target.slMaterialKindName = finder.findRequiredViewAsType(source, 2131756260, "field 'slMaterialKindName'", SingleLineView.class);
    target.slMaterialName = finder.findRequiredViewAsType(source, 2131756271, "field 'slMaterialName'", SingleLineView.class);
    target.slMtype = finder.findRequiredViewAsType(source, 2131756272, "field 'slMtype'", SingleLineView.class);
    target.slMunit = finder.findRequiredViewAsType(source, 2131756273, "field 'slMunit'", SingleLineView.class);
    target.slMainproject = finder.findRequiredViewAsType(source, 2131756266, "field 'slMainproject'", SingleLineView.class);
    target.slMprice = finder.findRequiredViewAsType(source, 2131756274, "field 'slMprice'", SingleLineView.class);
    target.slMnumber = finder.findRequiredViewAsType(source, 2131756275, "field 'slMnumber'", SingleLineView.class);
    target.slMdNumber = finder.findRequiredViewAsType(source, 2131756276, "field 'slMdNumber'", SingleLineView.class);
    target.slMsumPrice = finder.findRequiredViewAsType(source, 2131756277, "field 'slMsumPrice'", SingleLineView.class);
    target.slMfactoryName = finder.findRequiredViewAsType(source, 2131756278, "field 'slMfactoryName'", SingleLineView.class);
    target.slMstatusName = finder.findRequiredViewAsType(source, 2131756279, "field 'slMstatusName'", SingleLineView.class);
    target.slAppRatifyNum = finder.findRequiredViewAsType(source, 2131756280, "field 'slAppRatifyNum'", SingleLineView.class);
    target.slRemark = finder.findRequiredViewAsType(source, 2131756281, "field 'slRemark'", SingleLineView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      // A second unbind reaches this, because the first one sets target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.slMaterialKindName = null;
    target.slMaterialName = null;
    target.slMtype = null;
    target.slMunit = null;
    target.slMainproject = null;
    target.slMprice = null;
    target.slMnumber = null;
    target.slMdNumber = null;
    target.slMsumPrice = null;
    target.slMfactoryName = null;
    target.slMstatusName = null;
    target.slAppRatifyNum = null;
    target.slRemark = null;
    this.target = null;
  }
}
