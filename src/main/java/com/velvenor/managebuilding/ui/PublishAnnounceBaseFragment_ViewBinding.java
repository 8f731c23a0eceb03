/*
 * Sets and clears the rating bar field of PublishAnnounceBaseFragment for ButterKnife. The
 * constructor looks up rb_level in the source and fails if it is missing, and unbind sets the
 * field back to null.
 */
package com.velvenor.managebuilding.ui;

import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PublishAnnounceBaseFragment_ViewBinding<T extends PublishAnnounceBaseFragment> implements Unbinder {
  protected T target;

  public PublishAnnounceBaseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRbLevel = finder.findRequiredViewAsType(source, R.id.rb_level, "field 'mRbLevel'", RatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be undone only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbLevel = null;

    this.target = null;
  }
}
