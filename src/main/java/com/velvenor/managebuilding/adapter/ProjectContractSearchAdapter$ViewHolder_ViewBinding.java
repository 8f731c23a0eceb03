/*
 * Fills the four text-view fields of a contract-search row holder from a source view, and clears
 * them again. The constructor looks each view up by id at once and keeps the holder. unbind nulls
 * the fields and then the kept holder, so a second unbind call throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectContractSearchAdapter$ViewHolder_ViewBinding<T extends ProjectContractSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectContractSearchAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not a TextView, makes the finder
    // fail with the quoted field name in its message.
    target.mTvContractCode = finder.findRequiredViewAsType(source, R.id.tv_contractCode, "field 'mTvContractCode'", TextView.class);
    target.mTvContractName = finder.findRequiredViewAsType(source, R.id.tv_contractName, "field 'mTvContractName'", TextView.class);
    target.mTvContractKindName = finder.findRequiredViewAsType(source, R.id.tv_contractKindName, "field 'mTvContractKindName'", TextView.class);
    target.mTvDealManNameContractSignDate = finder.findRequiredViewAsType(source, R.id.tv_dealManName_contractSignDate, "field 'mTvDealManNameContractSignDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the binding cannot be reused after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContractCode = null;
    target.mTvContractName = null;
    target.mTvContractKindName = null;
    target.mTvDealManNameContractSignDate = null;

    this.target = null;
  }
}
