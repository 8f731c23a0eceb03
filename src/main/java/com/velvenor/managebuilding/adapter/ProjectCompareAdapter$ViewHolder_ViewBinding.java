/*
 * Binds the nine child views of a project-compare row into the holder's fields and clears them on
 * unbind. Each lookup goes through findRequiredViewAsType, which throws if the id is absent from
 * the source view or the widget has another type. The quoted field names serve only that error
 * message.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectCompareAdapter$ViewHolder_ViewBinding<T extends ProjectCompareAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectCompareAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvBeginWorkDateRequireDate = finder.findRequiredViewAsType(source, R.id.tv_beginWorkDate_requireDate, "field 'mTvBeginWorkDateRequireDate'", TextView.class);
    target.mTvProjectKindName = finder.findRequiredViewAsType(source, R.id.tv_ProjectKindName, "field 'mTvProjectKindName'", TextView.class);
    target.mTvProjectAddress = finder.findRequiredViewAsType(source, R.id.tv_projectAddress, "field 'mTvProjectAddress'", TextView.class);
    // mLlGallery is the one lookup typed as LinearLayout rather than TextView;
    // ProjectCompareAdapter fills it with thumbnails.
    target.mLlGallery = finder.findRequiredViewAsType(source, R.id.llGallery, "field 'mLlGallery'", LinearLayout.class);
    target.mTvEvaluatOverall1 = finder.findRequiredViewAsType(source, R.id.tv_evaluatOverall1, "field 'mTvEvaluatOverall1'", TextView.class);
    target.mTvEvaluatOverall2 = finder.findRequiredViewAsType(source, R.id.tv_evaluatOverall2, "field 'mTvEvaluatOverall2'", TextView.class);
    target.mTvEvaluatOverall3 = finder.findRequiredViewAsType(source, R.id.tv_evaluatOverall3, "field 'mTvEvaluatOverall3'", TextView.class);
    target.mTvEvaluatOverall4 = finder.findRequiredViewAsType(source, R.id.tv_evaluatOverall4, "field 'mTvEvaluatOverall4'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulls target, so each binding may be unbound
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProjectName = null;
    target.mTvBeginWorkDateRequireDate = null;
    target.mTvProjectKindName = null;
    target.mTvProjectAddress = null;
    target.mLlGallery = null;
    target.mTvEvaluatOverall1 = null;
    target.mTvEvaluatOverall2 = null;
    target.mTvEvaluatOverall3 = null;
    target.mTvEvaluatOverall4 = null;

    // Dropping target last is what lets the null check above catch a repeated call.
    this.target = null;
  }
}
