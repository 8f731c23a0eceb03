/*
 * Connects the hub fragment's six view fields to the views under source, and nulls them again on
 * unbind. Every lookup is required. unbind may be called only once for each binding.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.RoundImageView;

public class ProjectContractFragment_ViewBinding<T extends ProjectContractFragment> implements Unbinder {
  protected T target;

  public ProjectContractFragment_ViewBinding(T target, Finder finder, Object source) {
    // Kept so unbind can clear the fields, and nulled there to mark the binding as used.
    this.target = target;

    // Uses the same id as the field annotation. A missing or mistyped view fails here.
    target.tvContractName = finder.findRequiredViewAsType(source, R.id.tv_contractName_2, "field 'tvContractName'", TextView.class);
    target.tvContractNo = finder.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvInContract = finder.findRequiredViewAsType(source, R.id.tv_in_contract, "field 'tvInContract'", TextView.class);
    target.tvOutContract = finder.findRequiredViewAsType(source, R.id.tv_out_contract, "field 'tvOutContract'", TextView.class);
    target.tvAllContract = finder.findRequiredViewAsType(source, R.id.tv_all_contract, "field 'tvAllContract'", TextView.class);
    // The avatar is looked up as a RoundImageView, and another view type under this id throws.
    target.tvUserPicHeader = finder.findRequiredViewAsType(source, R.id.tv_user_pic_header, "field 'tvUserPicHeader'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContractName = null;
    target.tvContractNo = null;
    target.tvInContract = null;
    target.tvOutContract = null;
    target.tvAllContract = null;
    target.tvUserPicHeader = null;

    this.target = null;
  }
}
