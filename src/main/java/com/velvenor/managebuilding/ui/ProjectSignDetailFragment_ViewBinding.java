/*
 * Binds the fragment's eleven view fields to their layout ids and, on unbind, sets them all back
 * to null.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.RevealBackgroundView;

/**
 * Keeps the target until unbind so it knows whose fields to clear; after unbind the target
 * reference is null.
 */
public class ProjectSignDetailFragment_ViewBinding<T extends ProjectSignDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a layout missing any of these ids, or holding a view of the wrong
   * type, fails here with an error that names the field. The description strings exist only for
   * those error messages.
   */
  public ProjectSignDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.vRevealBackground = finder.findRequiredViewAsType(source, R.id.v_reveal_ba1ckground, "field 'vRevealBackground'", RevealBackgroundView.class);
    target.mBtSignIn = finder.findRequiredViewAsType(source, R.id.bt_sign_in, "field 'mBtSignIn'", Button.class);
    target.mBtSignOut = finder.findRequiredViewAsType(source, R.id.bt_sign_out, "field 'mBtSignOut'", Button.class);
    target.mEtRemarkAttendanceDetail = finder.findRequiredViewAsType(source, R.id.et_remark_attendance_detail, "field 'mEtRemarkAttendanceDetail'", EditText.class);
    target.mIbPhotoAttendanceDetail = finder.findRequiredViewAsType(source, R.id.ib_photo_attendance_detail, "field 'mIbPhotoAttendanceDetail'", ImageButton.class);
    target.mIvPictureAttendanceDetail = finder.findRequiredViewAsType(source, R.id.iv_picture_attendance_detail, "field 'mIvPictureAttendanceDetail'", ImageView.class);
    target.mRefreshLocationTv = finder.findRequiredViewAsType(source, R.id.refresh_location_tv, "field 'mRefreshLocationTv'", TextView.class);
    target.mTvProjectSelect = finder.findRequiredViewAsType(source, R.id.tv_project_select, "field 'mTvProjectSelect'", TextView.class);
    target.mRatingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mTvGPS = finder.findRequiredViewAsType(source, R.id.tv_GPS, "field 'mTvGPS'", TextView.class);
    target.mTvHintWifi = finder.findRequiredViewAsType(source, R.id.tv_hintWifi_attendance_detail, "field 'mTvHintWifi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing silently, because the target was already cleared
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vRevealBackground = null;
    target.mBtSignIn = null;
    target.mBtSignOut = null;
    target.mEtRemarkAttendanceDetail = null;
    target.mIbPhotoAttendanceDetail = null;
    target.mIvPictureAttendanceDetail = null;
    target.mRefreshLocationTv = null;
    target.mTvProjectSelect = null;
    target.mRatingBar = null;
    target.mTvGPS = null;
    target.mTvHintWifi = null;

    this.target = null;
  }
}
