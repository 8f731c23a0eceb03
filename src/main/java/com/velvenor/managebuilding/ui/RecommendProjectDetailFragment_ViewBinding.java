/*
 * Wires the views of a RecommendProjectDetailFragment to its fields and clears them again,
 * following the ButterKnife Unbinder contract. The constructor looks up seventeen views in the
 * given source through the Finder. It casts each one to its declared widget type and stores it
 * straight into the target's fields, so the fragment can use them only after this binding has been
 * built. unbind later nulls the same seventeen fields and drops the target reference, so both
 * methods must change together whenever a bound field is added or removed.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class RecommendProjectDetailFragment_ViewBinding<T extends RecommendProjectDetailFragment> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Every lookup is required: ButterKnife's findRequiredViewAsType raises an exception naming the
   * field from the description string when an id is missing or the view has another type, so the
   * layout must contain all seventeen ids.
   */
  public RecommendProjectDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.mLlParent = finder.findRequiredViewAsType(source, 2131757623, "field 'mLlParent'", LinearLayout.class);
    target.mSlvProjectKindName = finder.findRequiredViewAsType(source, 2131756987, "field 'mSlvProjectKindName'", SingleLineViewNew.class);
    target.mSlvProjectName = finder.findRequiredViewAsType(source, 2131757293, "field 'mSlvProjectName'", SingleLineViewNew.class);
    target.mSlvProjectRequire = finder.findRequiredViewAsType(source, 2131757624, "field 'mSlvProjectRequire'", SingleLineViewNew.class);
    target.mSlvPartaName = finder.findRequiredViewAsType(source, 2131756361, "field 'mSlvPartaName'", SingleLineViewNew.class);
    target.mSlvPartaLinkPhone = finder.findRequiredViewAsType(source, 2131756996, "field 'mSlvPartaLinkPhone'", SingleLineViewNew.class);
    target.mSlvPartaLinkName = finder.findRequiredViewAsType(source, 2131756995, "field 'mSlvPartaLinkName'", SingleLineViewNew.class);
    target.mSlvSSelfinfo2 = finder.findRequiredViewAsType(source, 2131756990, "field 'mSlvSSelfinfo2'", SingleLineViewNew.class);
    target.mSlvPackageNo = finder.findRequiredViewAsType(source, 2131757626, "field 'mSlvPackageNo'", SingleLineViewNew.class);
    target.mSlvRefereeName = finder.findRequiredViewAsType(source, 2131757627, "field 'mSlvRefereeName'", SingleLineViewNew.class);
    target.mSlvCheckDate = finder.findRequiredViewAsType(source, 2131757628, "field 'mSlvCheckDate'", SingleLineViewNew.class);
    target.mSlvIfCheck = finder.findRequiredViewAsType(source, 2131757632, "field 'mSlvIfCheck'", SingleLineViewNew.class);
    // The explain field is the only multi-line widget here, and the class passed must fit the
    // field's declared type in the fragment.
    target.mSlvProjectExplain = finder.findRequiredViewAsType(source, 2131757633, "field 'mSlvProjectExplain'", MultiLinesViewNew.class);
    target.mSlvPartnershipMode = finder.findRequiredViewAsType(source, 2131757625, "field 'mSlvPartnershipMode'", SingleLineViewNew.class);
    target.mSlvDistributionMode = finder.findRequiredViewAsType(source, 2131757629, "field 'mSlvDistributionMode'", SingleLineViewNew.class);
    target.mSlvDistributionValue = finder.findRequiredViewAsType(source, 2131757631, "field 'mSlvDistributionValue'", SingleLineViewNew.class);
    target.mTvRemark = finder.findRequiredViewAsType(source, 2131757630, "field 'mTvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mLlParent = null;
    target.mSlvProjectKindName = null;
    target.mSlvProjectName = null;
    target.mSlvProjectRequire = null;
    target.mSlvPartaName = null;
    target.mSlvPartaLinkPhone = null;
    target.mSlvPartaLinkName = null;
    target.mSlvSSelfinfo2 = null;
    target.mSlvPackageNo = null;
    target.mSlvRefereeName = null;
    target.mSlvCheckDate = null;
    target.mSlvIfCheck = null;
    target.mSlvProjectExplain = null;
    target.mSlvPartnershipMode = null;
    target.mSlvDistributionMode = null;
    target.mSlvDistributionValue = null;
    target.mTvRemark = null;
    // Clearing the reference last is what lets the null check above detect a repeated call.
    this.target = null;
  }
}
