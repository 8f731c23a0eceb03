/*
 * Fills the view fields of MyProjectRecommendDetailFragment by looking each id up in the source,
 * and sets them back to null on unbind. The constructor does all thirteen lookups, eleven of them
 * single-line rows. unbind can run only once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class MyProjectRecommendDetailFragment_ViewBinding<T extends MyProjectRecommendDetailFragment> implements Unbinder {
  protected T target;

  public MyProjectRecommendDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    // target is kept so that unbind can reach the same fragment, and it also acts as the flag that
    // the bindings are live.
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view is not of the given
    // class; the quoted field name appears in that message.
    target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mSlvProjectCode = finder.findRequiredViewAsType(source, R.id.slv_projectCode, "field 'mSlvProjectCode'", SingleLineViewNew.class);
    target.mSlvProjectKindName = finder.findRequiredViewAsType(source, R.id.slv_projectKindName, "field 'mSlvProjectKindName'", SingleLineViewNew.class);
    target.mSlvProjectAddress = finder.findRequiredViewAsType(source, R.id.slv_projectAddress, "field 'mSlvProjectAddress'", SingleLineViewNew.class);
    target.mSlvProjectPlanfee = finder.findRequiredViewAsType(source, R.id.slv_projectPlanfee, "field 'mSlvProjectPlanfee'", SingleLineViewNew.class);
    target.mSlvPartaName = finder.findRequiredViewAsType(source, R.id.slv_partaName, "field 'mSlvPartaName'", SingleLineViewNew.class);
    target.mSlvPartaLinkName = finder.findRequiredViewAsType(source, R.id.slv_partaLinkName, "field 'mSlvPartaLinkName'", SingleLineViewNew.class);
    target.mSlvPartaLinkPhone = finder.findRequiredViewAsType(source, R.id.slv_partaLinkPhone, "field 'mSlvPartaLinkPhone'", SingleLineViewNew.class);
    target.mSlvDSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_dSelfinfo1, "field 'mSlvDSelfinfo1'", SingleLineViewNew.class);
    target.mSlvTSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_tSelfinfo1, "field 'mSlvTSelfinfo1'", SingleLineViewNew.class);
    target.mSlvSSelfinfo5 = finder.findRequiredViewAsType(source, R.id.slv_sSelfinfo5, "field 'mSlvSSelfinfo5'", SingleLineViewNew.class);
    target.mSlvTSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_tSelfinfo3, "field 'mSlvTSelfinfo3'", SingleLineViewNew.class);
    // The type given here is MultiLinesViewNew, so the layout view with this id must be of that
    // class, even though its id shares the slv_ prefix of the single-line rows.
    target.mSlvTSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_tSelfinfo2, "field 'mSlvTSelfinfo2'", MultiLinesViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every field to null drops the fragment's references to the bound views.
    target.mTvProjectName = null;
    target.mSlvProjectCode = null;
    target.mSlvProjectKindName = null;
    target.mSlvProjectAddress = null;
    target.mSlvProjectPlanfee = null;
    target.mSlvPartaName = null;
    target.mSlvPartaLinkName = null;
    target.mSlvPartaLinkPhone = null;
    target.mSlvDSelfinfo1 = null;
    target.mSlvTSelfinfo1 = null;
    target.mSlvSSelfinfo5 = null;
    target.mSlvTSelfinfo3 = null;
    target.mSlvTSelfinfo2 = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
