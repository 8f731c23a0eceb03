/*
 * Fills the nine SingleLineViewNew fields of an OrderContractQueryFragment by view id when
 * constructed, and unbind sets each of them back to null. One instance covers a single bind and
 * unbind, because unbind also drops the target.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class OrderContractQueryFragment_ViewBinding<T extends OrderContractQueryFragment> implements Unbinder {
  protected T target;

  public OrderContractQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from
    // source or the view is not a SingleLineViewNew. Any layout bound here must therefore contain
    // all nine ids.
    target.slvSignDate = finder.findRequiredViewAsType(source, R.id.slv_signDate, "field 'slvSignDate'", SingleLineViewNew.class);
    target.slvPartaName = finder.findRequiredViewAsType(source, R.id.slv_partaName, "field 'slvPartaName'", SingleLineViewNew.class);
    target.slvMaterialName = finder.findRequiredViewAsType(source, R.id.slv_materialName, "field 'slvMaterialName'", SingleLineViewNew.class);
    target.slvSendState = finder.findRequiredViewAsType(source, R.id.slv_sendState, "field 'slvSendState'", SingleLineViewNew.class);
    target.slvPayState = finder.findRequiredViewAsType(source, R.id.slv_payState, "field 'slvPayState'", SingleLineViewNew.class);
    target.slvTicketState = finder.findRequiredViewAsType(source, R.id.slv_ticketState, "field 'slvTicketState'", SingleLineViewNew.class);
    target.mSlvContainSubCustomer = finder.findRequiredViewAsType(source, R.id.slv_containSubCustomer, "field 'mSlvContainSubCustomer'", SingleLineViewNew.class);
    target.slvContractCode = finder.findRequiredViewAsType(source, R.id.slv_contractCode, "field 'slvContractCode'", SingleLineViewNew.class);
    target.slvDealManName = finder.findRequiredViewAsType(source, R.id.slv_dealManName, "field 'slvDealManName'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slvSignDate = null;
    target.slvPartaName = null;
    target.slvMaterialName = null;
    target.slvSendState = null;
    target.slvPayState = null;
    target.slvTicketState = null;
    target.mSlvContainSubCustomer = null;
    target.slvContractCode = null;
    target.slvDealManName = null;

    // Dropping the reference lets the fragment be released once its views are cleared.
    this.target = null;
  }
}
