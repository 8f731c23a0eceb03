/*
 * Fills and clears the six view fields of an expandable child row holder: four TextViews and two
 * LinearLayouts. The constructor looks up each id in the source. unbind nulls the same fields and
 * drops the target, so it works only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class BusinessRecordExpandableListAdapter$ViewHolder_ViewBinding<T extends BusinessRecordExpandableListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BusinessRecordExpandableListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvRegInfo = finder.findRequiredViewAsType(source, R.id.tvRegInfo, "field 'tvRegInfo'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // There are no star or question lookups here, so this holder binds only the views that child
    // rows use.
    target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvRecordType = finder.findRequiredViewAsType(source, R.id.tv_record_type, "field 'mTvRecordType'", TextView.class);
    target.llGallery = finder.findRequiredViewAsType(source, R.id.ll_gallery, "field 'llGallery'", LinearLayout.class);
    target.mLlFixed = finder.findRequiredViewAsType(source, R.id.ll_fixed, "field 'mLlFixed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // If the bindings are already cleared, the call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRegInfo = null;
    target.tvContent = null;
    target.mTvProjectName = null;
    target.mTvRecordType = null;
    target.llGallery = null;
    target.mLlFixed = null;

    this.target = null;
  }
}
