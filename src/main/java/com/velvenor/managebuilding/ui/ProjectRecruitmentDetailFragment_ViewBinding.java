/*
 * Generated view binding for the detail fragment. The constructor looks up each of the twelve
 * views by its layout id and assigns it straight to the fragment's package-private field, and
 * unbind sets them back to null. findRequiredViewAsType fails, naming the field in its message,
 * when a view is missing or has another type. The ids here therefore have to match the fragment's
 * @BindView annotations and its layout.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectRecruitmentDetailFragment_ViewBinding<T extends ProjectRecruitmentDetailFragment> implements Unbinder {
  protected T target;

  public ProjectRecruitmentDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.mTvWorkType = finder.findRequiredViewAsType(source, 2131755771, "field 'mTvWorkType'", TextView.class);
    target.mTvPriceDescription = finder.findRequiredViewAsType(source, 2131757549, "field 'mTvPriceDescription'", TextView.class);
    target.mTvWorkPlaceStartTimeEndTime = finder.findRequiredViewAsType(source, 2131755657, "field 'mTvWorkPlaceStartTimeEndTime'", TextView.class);
    target.mTvContactPhone = finder.findRequiredViewAsType(source, 2131755744, "field 'mTvContactPhone'", TextView.class);
    target.mTvContactPersonRegDate = finder.findRequiredViewAsType(source, 2131757489, "field 'mTvContactPersonRegDate'", TextView.class);

    target.mSlvJobRequirements = finder.findRequiredViewAsType(source, 2131757550, "field 'mSlvJobRequirements'", MultiLinesViewNew.class);
    target.mSlvWorkContent = finder.findRequiredViewAsType(source, 2131757551, "field 'mSlvWorkContent'", MultiLinesViewNew.class);
    target.mSlvWorkPlace = finder.findRequiredViewAsType(source, 2131757501, "field 'mSlvWorkPlace'", SingleLineViewNew.class);
    target.mSlvProjectName = finder.findRequiredViewAsType(source, 2131757293, "field 'mSlvProjectName'", SingleLineViewNew.class);
    target.mSlvProjectDescription = finder.findRequiredViewAsType(source, 2131757493, "field 'mSlvProjectDescription'", MultiLinesViewNew.class);

    target.mSlvApproverInfo = finder.findRequiredViewAsType(source, 2131757497, "field 'mSlvApproverInfo'", SingleLineViewNew.class);
    target.mBtnApply = finder.findRequiredViewAsType(source, 2131757499, "field 'mBtnApply'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvWorkType = null;
    target.mTvPriceDescription = null;
    target.mTvWorkPlaceStartTimeEndTime = null;
    target.mTvContactPhone = null;
    target.mTvContactPersonRegDate = null;
    target.mSlvJobRequirements = null;
    target.mSlvWorkContent = null;
    target.mSlvWorkPlace = null;
    target.mSlvProjectName = null;
    target.mSlvProjectDescription = null;
    target.mSlvApproverInfo = null;
    target.mBtnApply = null;

    // Dropping the reference means this binder no longer holds the fragment.
    this.target = null;
  }
}
