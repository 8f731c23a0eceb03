/*
 * Finds the six TextViews of a contact statistics row and assigns them to the holder's fields,
 * then nulls them on unbind. The constructor runs before the holder's own constructor sets column
 * visibility, which needs these fields. unbind works once, since it drops the target.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class CustomerContactStatisticsAdapter$ViewHolder_ViewBinding<T extends CustomerContactStatisticsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CustomerContactStatisticsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup fail with the quoted field
    // name in the message.
    target.tvContractCount = finder.findRequiredViewAsType(source, R.id.tv_contract_count, "field 'tvContractCount'", TextView.class);
    target.tvCustomer = finder.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvWay = finder.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tvDept = finder.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvPerson = finder.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind, since the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContractCount = null;
    target.tvCustomer = null;
    target.tvWay = null;
    target.tvDept = null;
    target.tvPerson = null;
    target.tvDate = null;

    this.target = null;
  }
}
