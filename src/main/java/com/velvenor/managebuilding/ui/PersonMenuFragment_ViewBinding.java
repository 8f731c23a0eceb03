/*
 * Binds PersonMenuFragment's five header views by id from the given source and clears them again
 * on unbind. The constructor writes the fragment's package-private fields. unbind nulls those
 * fields and its own target, so a second unbind throws.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PersonMenuFragment_ViewBinding<T extends PersonMenuFragment> implements Unbinder {
  protected T target;

  public PersonMenuFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or has another type, so every id must
    // exist in the header view passed as source.
    target.mIvPicture = finder.findRequiredViewAsType(source, R.id.ivPicture, "field 'mIvPicture'", ImageView.class);
    target.mIvQrCode = finder.findRequiredViewAsType(source, R.id.ivQrCode, "field 'mIvQrCode'", ImageView.class);
    target.mTvFullname = finder.findRequiredViewAsType(source, R.id.tvFullname, "field 'mTvFullname'", TextView.class);
    target.mTvMobile = finder.findRequiredViewAsType(source, R.id.tvMobile, "field 'mTvMobile'", TextView.class);
    target.mRlAllInfo = finder.findRequiredViewAsType(source, R.id.rlAllInfo, "field 'mRlAllInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPicture = null;
    target.mIvQrCode = null;
    target.mTvFullname = null;
    target.mTvMobile = null;
    target.mRlAllInfo = null;

    this.target = null;
  }
}
