/*
 * Fills the six view fields of a project-diary row holder, five text views and one delete image,
 * from a source view, and clears them again. The constructor resolves every id at once. unbind
 * nulls the fields and then its own holder reference, so calling it twice throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectDiaryAdapter$ViewHolder_ViewBinding<T extends ProjectDiaryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectDiaryAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvRegInfo = finder.findRequiredViewAsType(source, R.id.tv_reg_info, "field 'mTvRegInfo'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mDataStatus = finder.findRequiredViewAsType(source, R.id.dataStatus, "field 'mDataStatus'", TextView.class);
    target.mTvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.tv_projectName, "field 'mTvProjectName'", TextView.class);
    // The delete control must be an ImageView; any other type, or a missing id, makes the finder
    // fail.
    target.mIvDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind; this object cannot be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRegInfo = null;
    target.mTvContent = null;
    target.mDataStatus = null;
    target.mTvCount = null;
    target.mTvProjectName = null;
    target.mIvDelete = null;

    this.target = null;
  }
}
