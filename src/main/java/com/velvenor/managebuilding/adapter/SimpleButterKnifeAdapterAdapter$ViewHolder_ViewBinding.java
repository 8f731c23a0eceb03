/*
 * Fills the seven view fields of a SimpleButterKnifeAdapterAdapter ViewHolder and later clears
 * them. The constructor looks up each view by id in the source through the Finder and requires
 * each to exist with the stated type; it keeps the holder as its target. unbind nulls the same
 * fields and drops the target.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class SimpleButterKnifeAdapterAdapter$ViewHolder_ViewBinding<T extends SimpleButterKnifeAdapterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SimpleButterKnifeAdapterAdapter$ViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // The quoted field name goes into the Finder's error when the view is missing or has the wrong
    // type.
    target.mTvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mTvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", TextView.class);
    target.mTvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'mTvFour'", TextView.class);
    target.mTvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'mTvFive'", TextView.class);
    target.mTvSix = finder.findRequiredViewAsType(source, R.id.tv_six, "field 'mTvSix'", TextView.class);
    target.mBtn = finder.findRequiredViewAsType(source, R.id.btn, "field 'mBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
    target.mTvFour = null;
    target.mTvFive = null;
    target.mTvSix = null;
    target.mBtn = null;

    this.target = null;
  }
}
