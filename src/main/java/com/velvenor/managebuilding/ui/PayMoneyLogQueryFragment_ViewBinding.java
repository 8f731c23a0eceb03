/*
 * Finds the query form's start date, end date and order number views in source by id, and stores
 * them in the fragment's fields. unbind nulls the fields and drops the target, and it may succeed
 * only once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

public class PayMoneyLogQueryFragment_ViewBinding<T extends PayMoneyLogQueryFragment> implements Unbinder {
    protected T target;

    public PayMoneyLogQueryFragment_ViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.slStartTime = finder.findRequiredViewAsType(source, R.id.sl_startTime, "field 'slStartTime'", SingleLineView.class);
      target.slEndTime = finder.findRequiredViewAsType(source, R.id.sl_endTime, "field 'slEndTime'", SingleLineView.class);
      // The order number field is found by sl_BookOrderNo, the same id the detail screen uses for
      // its order row.
      target.slOrderNo = finder.findRequiredViewAsType(source, R.id.sl_BookOrderNo, "field 'slOrderNo'", SingleLineView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.slStartTime = null;
      target.slEndTime = null;
      target.slOrderNo = null;

      this.target = null;
    }
  }
