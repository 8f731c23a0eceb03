/*
 * Finds each required view by id in the source and stores it in the matching fragment field.
 * unbind nulls those fields and drops the target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class AttendanceOutlineListFragment_ViewBinding<T extends AttendanceOutlineListFragment> implements Unbinder {
  protected T target;

  public AttendanceOutlineListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or has a different view
    // type.
    target.mRemark = finder.findRequiredViewAsType(source, R.id.et_remark, "field 'mRemark'", EditText.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_attendance_offline, "field 'mListView'", ListView.class);
    target.mSignIn = finder.findRequiredViewAsType(source, R.id.btn_signIn, "field 'mSignIn'", Button.class);
    target.mSignOut = finder.findRequiredViewAsType(source, R.id.btn_signOut, "field 'mSignOut'", Button.class);
    target.mSignKeep = finder.findRequiredViewAsType(source, R.id.btn_signKeep, "field 'mSignKeep'", Button.class);
    target.mRatingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mTvGPS = finder.findRequiredViewAsType(source, R.id.tv_gps, "field 'mTvGPS'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Clears the view fields so the fragment stops referring to views from the old layout.
    target.mRemark = null;
    target.mListView = null;
    target.mSignIn = null;
    target.mSignOut = null;
    target.mSignKeep = null;
    target.mRatingBar = null;
    target.mTvGPS = null;

    this.target = null;
  }
}
