/*
 * Fills and clears the four view fields of a problem-registration row holder: contract name, data
 * status, report description, and reporter with time. The constructor looks each one up by id and
 * stores it; unbind nulls them and drops the target.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class CustomerProblemRegistAdapter$ViewHolder_ViewBinding<T extends CustomerProblemRegistAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Any missing id or any view that is not a TextView makes the lookup throw, naming the quoted
   * field.
   */
  public CustomerProblemRegistAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvContractName = finder.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'mTvContractName'", TextView.class);
    target.mTvDataStatus = finder.findRequiredViewAsType(source, R.id.tv_data_status, "field 'mTvDataStatus'", TextView.class);
    target.mTvReportDesc = finder.findRequiredViewAsType(source, R.id.tv_report_desc, "field 'mTvReportDesc'", TextView.class);
    target.mTvReportNameRegTime = finder.findRequiredViewAsType(source, R.id.tv_report_name_reg_time, "field 'mTvReportNameRegTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After one unbind the target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContractName = null;
    target.mTvDataStatus = null;
    target.mTvReportDesc = null;
    target.mTvReportNameRegTime = null;

    this.target = null;
  }
}
