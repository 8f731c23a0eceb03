/*
 * Connects CustomerVisitHintDetailFragment's @BindView fields to real views. The constructor
 * resolves each of the twelve ids within source and assigns the result to the matching fragment
 * field, failing if a view is absent or has another type. unbind sets every field back to null and
 * drops the target. That stops the fragment from holding views after its hierarchy is destroyed.
 * unbind may succeed only once per binding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesView;
import com.velvenor.managebuilding.widget.SingleLineView;

public class CustomerVisitHintDetailFragment_ViewBinding<T extends CustomerVisitHintDetailFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null after unbind, which is how a repeated
   * call is detected.
   */
  protected T target;

  public CustomerVisitHintDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or mistyped.
    // Note that the id slv_be_wantkey_desc feeds slvNeedProductDesc.
    target.slvNeedProductDesc = finder.findRequiredViewAsType(source, R.id.slv_be_wantkey_desc, "field 'slvNeedProductDesc'", SingleLineView.class);
    target.slvCustomerName = finder.findRequiredViewAsType(source, R.id.slv_customer_name, "field 'slvCustomerName'", SingleLineView.class);
    target.mlvNearCommDesc = finder.findRequiredViewAsType(source, R.id.mlv_near_comm_desc, "field 'mlvNearCommDesc'", MultiLinesView.class);
    target.slvFundEstimate = finder.findRequiredViewAsType(source, R.id.slv_fund_estimate, "field 'slvFundEstimate'", SingleLineView.class);
    target.slvNearContactDate = finder.findRequiredViewAsType(source, R.id.slv_near_contact_date, "field 'slvNearContactDate'", SingleLineView.class);
    target.slvNearContactName = finder.findRequiredViewAsType(source, R.id.slv_near_contact_name, "field 'slvNearContactName'", SingleLineView.class);
    target.slvCustomerInfoFromText = finder.findRequiredViewAsType(source, R.id.slv_customer_info_from, "field 'slvCustomerInfoFromText'", SingleLineView.class);
    target.slvSalesName = finder.findRequiredViewAsType(source, R.id.slv_sales_name, "field 'slvSalesName'", SingleLineView.class);
    target.slvCustomerStatusText = finder.findRequiredViewAsType(source, R.id.slv_customer_status, "field 'slvCustomerStatusText'", SingleLineView.class);
    target.slvNearCustomerName = finder.findRequiredViewAsType(source, R.id.slv_near_customer_name, "field 'slvNearCustomerName'", SingleLineView.class);
    target.slvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_reg_name, "field 'slvRegStaffName'", SingleLineView.class);
    target.slvRegDate = finder.findRequiredViewAsType(source, R.id.slv_reg_time, "field 'slvRegDate'", SingleLineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing. CustomerVisitHintDetailFragment avoids this
    // by nulling its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slvNeedProductDesc = null;
    target.slvCustomerName = null;
    target.mlvNearCommDesc = null;
    target.slvFundEstimate = null;
    target.slvNearContactDate = null;
    target.slvNearContactName = null;
    target.slvCustomerInfoFromText = null;
    target.slvSalesName = null;
    target.slvCustomerStatusText = null;
    target.slvNearCustomerName = null;
    target.slvRegStaffName = null;
    target.slvRegDate = null;

    // Releasing the target lets the fragment be collected independently of this binding.
    this.target = null;
  }
}
