/*
 * Binds the views of a payment-record detail screen into the fields of a fragment, and clears them
 * again later. The constructor finds each view in source by its resource id through the Finder and
 * stores it in the matching field of target. unbind nulls those same fields and drops target. The
 * constructor has to run before unbind, and unbind can succeed only once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

public class PayMoneyLogDetailFragment_ViewBinding<T extends PayMoneyLogDetailFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind. Null here means the bindings were already cleared.
     */
    protected T target;

    /**
     * Each lookup is a required one, so a view missing from source makes ButterKnife throw instead
     * of leaving a field null.
     */
    public PayMoneyLogDetailFragment_ViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.slBookOrderNo = finder.findRequiredViewAsType(source, R.id.sl_BookOrderNo, "field 'slBookOrderNo'", SingleLineView.class);
      target.slPayWay1 = finder.findRequiredViewAsType(source, R.id.sl_payWay1, "field 'slPayWay1'", SingleLineView.class);
      target.slPayTime = finder.findRequiredViewAsType(source, R.id.sl_payTime, "field 'slPayTime'", SingleLineView.class);
      target.slPayMuch = finder.findRequiredViewAsType(source, R.id.sl_payMuch, "field 'slPayMuch'", SingleLineView.class);
      target.slPayAccount = finder.findRequiredViewAsType(source, R.id.sl_payAccount, "field 'slPayAccount'", SingleLineView.class);
      target.slReceiveAccount = finder.findRequiredViewAsType(source, R.id.sl_receiveAccount, "field 'slReceiveAccount'", SingleLineView.class);
      target.slMoneyType = finder.findRequiredViewAsType(source, R.id.sl_moneyType, "field 'slMoneyType'", SingleLineView.class);
      target.slOperationWayName = finder.findRequiredViewAsType(source, R.id.sl_operationWayName, "field 'slOperationWayName'", SingleLineView.class);
      target.slIfReturn = finder.findRequiredViewAsType(source, R.id.sl_ifReturn, "field 'slIfReturn'", SingleLineView.class);
      target.slReturnId = finder.findRequiredViewAsType(source, R.id.sl_returnID, "field 'slReturnId'", SingleLineView.class);
      target.slRegStaffName1 = finder.findRequiredViewAsType(source, R.id.sl_regStaffName1, "field 'slRegStaffName1'", SingleLineView.class);
      target.slRegDate1 = finder.findRequiredViewAsType(source, R.id.sl_regDate1, "field 'slRegDate1'", SingleLineView.class);
      // include1 gets the view whose id is layout_home, and include2 gets the view whose id is
      // include2. Both are kept as plain Views, with no cast.
      target.include1 = finder.findRequiredView(source, R.id.layout_home, "field 'include1'");
      target.include2 = finder.findRequiredView(source, R.id.include2, "field 'include2'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise write nulls into a fragment that is
      // no longer bound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.slBookOrderNo = null;
      target.slPayWay1 = null;
      target.slPayTime = null;
      target.slPayMuch = null;
      target.slPayAccount = null;
      target.slReceiveAccount = null;
      target.slMoneyType = null;
      target.slOperationWayName = null;
      target.slIfReturn = null;
      target.slReturnId = null;
      target.slRegStaffName1 = null;
      target.slRegDate1 = null;
      target.include1 = null;
      target.include2 = null;

      // Dropping target here is what makes the guard above fire on any later call.
      this.target = null;
    }
  }
