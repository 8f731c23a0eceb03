/*
 * Looks up the twelve header views of ProjectCompareEvaluateListFragment by id in the given source
 * and stores them in the fragment's fields. A view that is missing or has the wrong type fails the
 * lookup, and the field name is reported. unbind sets every one of these fields to null and clears
 * target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;

public class ProjectCompareEvaluateListFragment_ViewBinding<T extends ProjectCompareEvaluateListFragment> implements Unbinder {
  protected T target;

  /**
   * initHeaderView passes the inflated header as source, so every id below must exist in the
   * header layout, not the list's own layout.
   */
  public ProjectCompareEvaluateListFragment_ViewBinding(T target, Finder finder, Object source) {
    // target is kept so that unbind can clear the same fragment and reject a repeated call.
    this.target = target;

    target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.mTvProjectName, "field 'mTvProjectName'", TextView.class);
    target.mTvProjectKindName = finder.findRequiredViewAsType(source, R.id.mTvProjectKindName, "field 'mTvProjectKindName'", TextView.class);
    target.mTvBeginWorkDateRequireDate = finder.findRequiredViewAsType(source, R.id.mTvBeginWorkDateRequireDate, "field 'mTvBeginWorkDateRequireDate'", TextView.class);
    target.mTvProjectAddress = finder.findRequiredViewAsType(source, R.id.mTvProjectAddress, "field 'mTvProjectAddress'", TextView.class);
    target.mSlvTaSelfinfo1 = finder.findRequiredViewAsType(source, R.id.mSlvTaSelfinfo1, "field 'mSlvTaSelfinfo1'", MultiLinesViewNew.class);
    target.mLlGallery = finder.findRequiredViewAsType(source, R.id.mLlGallery, "field 'mLlGallery'", LinearLayout.class);
    target.mLlEvaluate = finder.findRequiredViewAsType(source, R.id.mLlEvaluate, "field 'mLlEvaluate'", LinearLayout.class);
    target.mRbWorkEvaluate = finder.findRequiredViewAsType(source, R.id.mRbWorkEvaluate, "field 'mRbWorkEvaluate'", RatingBar.class);
    target.mTvEvaluatOverall1 = finder.findRequiredViewAsType(source, R.id.mTvEvaluatOverall1, "field 'mTvEvaluatOverall1'", TextView.class);
    target.mTvEvaluatOverall2 = finder.findRequiredViewAsType(source, R.id.mTvEvaluatOverall2, "field 'mTvEvaluatOverall2'", TextView.class);
    target.mTvEvaluatOverall3 = finder.findRequiredViewAsType(source, R.id.mTvEvaluatOverall3, "field 'mTvEvaluatOverall3'", TextView.class);
    target.mTvEvaluatOverall4 = finder.findRequiredViewAsType(source, R.id.mTvEvaluatOverall4, "field 'mTvEvaluatOverall4'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Sets the fields to null so that the fragment no longer holds the header views after
    // unbinding. Code that uses them afterwards would hit null references.
    target.mTvProjectName = null;
    target.mTvProjectKindName = null;
    target.mTvBeginWorkDateRequireDate = null;
    target.mTvProjectAddress = null;
    target.mSlvTaSelfinfo1 = null;
    target.mLlGallery = null;
    target.mLlEvaluate = null;
    target.mRbWorkEvaluate = null;
    target.mTvEvaluatOverall1 = null;
    target.mTvEvaluatOverall2 = null;
    target.mTvEvaluatOverall3 = null;
    target.mTvEvaluatOverall4 = null;

    this.target = null;
  }
}
