/*
 * Fills the five view fields of a diary-evaluation row holder, four text views and a gallery
 * container, from a source view. The constructor resolves them all at once. unbind nulls them and
 * then its holder reference, so a second unbind throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectDiaryEvaluateAdapter$ViewHolder_ViewBinding<T extends ProjectDiaryEvaluateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectDiaryEvaluateAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_regStaffName, "field 'mTvRegStaffName'", TextView.class);
    target.mTvRegDate = finder.findRequiredViewAsType(source, R.id.tv_regDate, "field 'mTvRegDate'", TextView.class);
    target.mTvEvaluationContent = finder.findRequiredViewAsType(source, R.id.tv_evaluationContent, "field 'mTvEvaluationContent'", TextView.class);
    // The layout id keeps the spelling tv_ifAgeed while the field is mTvIfAgree; both must match
    // as written.
    target.mTvIfAgree = finder.findRequiredViewAsType(source, R.id.tv_ifAgeed, "field 'mTvIfAgree'", TextView.class);
    // The gallery must be a LinearLayout, because the adapter adds image views to it as children.
    target.mLlGallery = finder.findRequiredViewAsType(source, R.id.ll_gallery, "field 'mLlGallery'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRegStaffName = null;
    target.mTvRegDate = null;
    target.mTvEvaluationContent = null;
    target.mTvIfAgree = null;
    target.mLlGallery = null;

    this.target = null;
  }
}
