/*
 * Fills the five view fields of a project-document row holder, one logo image and four text views,
 * from a source view. It resolves them in the constructor, and unbind nulls them and its own
 * reference. Because of that, a second unbind throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectDocumentAdapter$ViewHolder_ViewBinding<T extends ProjectDocumentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectDocumentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every id is required; a missing view or a wrong type makes the finder fail, naming the
    // field.
    target.mIvLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvSdefpropName = finder.findRequiredViewAsType(source, R.id.tv_sdefpropName, "field 'mTvSdefpropName'", TextView.class);
    target.mTvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_regStaffName, "field 'mTvRegStaffName'", TextView.class);
    target.mTvTvRegStaffDate = finder.findRequiredViewAsType(source, R.id.tv_regStaffDate, "field 'mTvTvRegStaffDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLogo = null;
    target.mTvSdefpropName = null;
    target.mTvRemark = null;
    target.mTvRegStaffName = null;
    target.mTvTvRegStaffDate = null;

    this.target = null;
  }
}
