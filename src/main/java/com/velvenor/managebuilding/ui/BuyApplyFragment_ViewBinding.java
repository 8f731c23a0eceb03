/*
 * Fills the @BindView fields of a BuyApplyFragment from a layout and clears them again. The
 * constructor looks up each view by its id through the Finder. Each view must exist and be of the
 * field's type, and the quoted field name is used in the error when it isn't. unbind sets every
 * one of these fields back to null, and an instance can be unbound only once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;

/**
 * view binding for class:BuyApplyFragment
 */
public class BuyApplyFragment_ViewBinding<T extends BuyApplyFragment> implements Unbinder {
  /**
   * Kept so that unbind can reach the fields; it is null after unbind.
   */
  protected T target;

  public BuyApplyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another class; for example,
    // R.id.sl_buyapply_buyCom must be a MultiLinesViewNew.
    target.slMaterialKindName = finder.findRequiredViewAsType(source, R.id.sl_buyapply_materialKind, "field 'slMaterialKindName'", SingleLineView.class);
    target.slProjectName = finder.findRequiredViewAsType(source, R.id.sl_buyapply_project, "field 'slProjectName'", SingleLineView.class);
    target.etBuyappCom = finder.findRequiredViewAsType(source, R.id.sl_buyapply_buyCom, "field 'etBuyappCom'", MultiLinesViewNew.class);
    target.etRemark = finder.findRequiredViewAsType(source, R.id.sl_buyapply_remark, "field 'etRemark'", MultiLinesViewNew.class);
    target.slBuyappDate = finder.findRequiredViewAsType(source, R.id.sl_buyapply_date, "field 'slBuyappDate'", SingleLineView.class);
    target.slMainproject = finder.findRequiredViewAsType(source, R.id.sl_buyapply_mainPro, "field 'slMainproject'", SingleLineView.class);
    target.slBuyappName = finder.findRequiredViewAsType(source, R.id.sl_buyapply_buyappName, "field 'slBuyappName'", SingleLineView.class);
    target.slBuyappDeptName = finder.findRequiredViewAsType(source, R.id.sl_buyapply_dept, "field 'slBuyappDeptName'", SingleLineView.class);
    target.slBuyappStatus = finder.findRequiredViewAsType(source, R.id.sl_buyapply_status, "field 'slBuyappStatus'", SingleLineView.class);
    target.slBuyappNo = finder.findRequiredViewAsType(source, R.id.sl_buyapply_no, "field 'slBuyappNo'", SingleLineView.class);
    target.slBuyPurposeName = finder.findRequiredViewAsType(source, R.id.sl_buyapply_buypurpose, "field 'slBuyPurposeName'", SingleLineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slMaterialKindName = null;
    target.slProjectName = null;
    target.etBuyappCom = null;
    target.etRemark = null;
    target.slBuyappDate = null;
    target.slMainproject = null;
    target.slBuyappName = null;
    target.slBuyappDeptName = null;
    target.slBuyappStatus = null;
    target.slBuyappNo = null;
    target.slBuyPurposeName = null;

    this.target = null;
  }
}
