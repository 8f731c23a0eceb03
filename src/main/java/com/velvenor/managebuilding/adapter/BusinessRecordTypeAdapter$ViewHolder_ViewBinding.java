/*
 * Fills the three view fields of a BusinessRecordTypeAdapter.ViewHolder from a source view and
 * clears them again. All lookups run in the constructor. unbind can succeed only once per binding,
 * because it drops the target after nulling the fields.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class BusinessRecordTypeAdapter$ViewHolder_ViewBinding<T extends BusinessRecordTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BusinessRecordTypeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested type; the quoted
    // text names the field in that error.
    target.mTvNameParent = finder.findRequiredViewAsType(source, R.id.tv_name_parent, "field 'mTvNameParent'", TextView.class);
    target.mLlNameParent = finder.findRequiredViewAsType(source, R.id.ll_name_parent, "field 'mLlNameParent'", LinearLayout.class);
    target.mIvLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNameParent = null;
    target.mLlNameParent = null;
    target.mIvLogo = null;

    this.target = null;
  }
}
