/*
 * Fills fourteen view fields of a NewAttendanceDetailFragment by looking up each id in source
 * through the Finder. unbind later nulls them all. The constructor binds, unbind releases, and a
 * second unbind call throws.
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

/** @noinspection ALL*/
public class NewAttendanceDetailFragment_ViewBinding<T extends NewAttendanceDetailFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  public NewAttendanceDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // field name is used in that error message.
    target.mUnNormalTv = finder.findRequiredViewAsType(source, R.id.tv_un_normal, "field 'mUnNormalTv'", TextView.class);
    target.mSignInfoTv = finder.findRequiredViewAsType(source, R.id.tv_sign_info, "field 'mSignInfoTv'", TextView.class);
    target.vRevealBackground = finder.findRequiredViewAsType(source, R.id.vRevealBackground, "field 'vRevealBackground'", RevealBackgroundView.class);
    target.mBtSignIn = finder.findRequiredViewAsType(source, R.id.bt_sign_in, "field 'mBtSignIn'", Button.class);
    target.mBtSignOut = finder.findRequiredViewAsType(source, R.id.bt_sign_out, "field 'mBtSignOut'", Button.class);
    target.mBtSignKeep = finder.findRequiredViewAsType(source, R.id.bt_sign_keep, "field 'mBtSignKeep'", Button.class);
    target.mEtRemarkAttendanceDetail = finder.findRequiredViewAsType(source, R.id.et_remark_attendance_detail, "field 'mEtRemarkAttendanceDetail'", EditText.class);
    target.mIbPhotoAttendanceDetail = finder.findRequiredViewAsType(source, R.id.ib_photo_attendance_detail, "field 'mIbPhotoAttendanceDetail'", ImageButton.class);
    target.mIvPictureAttendanceDetail = finder.findRequiredViewAsType(source, R.id.iv_picture_attendance_detail, "field 'mIvPictureAttendanceDetail'", ImageView.class);
    target.mRefreshLocationTv = finder.findRequiredViewAsType(source, R.id.tv_refresh_location, "field 'mRefreshLocationTv'", TextView.class);
    target.mRatingBar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mTvGPS = finder.findRequiredViewAsType(source, R.id.tv_gps, "field 'mTvGPS'", TextView.class);
    target.mTvHintWifi = finder.findRequiredViewAsType(source, R.id.tv_hint_wifi, "field 'mTvHintWifi'", TextView.class);
    target.mTvAdjust = finder.findRequiredViewAsType(source, R.id.tv_adjust, "field 'mTvAdjust'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this check and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUnNormalTv = null;
    target.mSignInfoTv = null;
    target.vRevealBackground = null;
    target.mBtSignIn = null;
    target.mBtSignOut = null;
    target.mBtSignKeep = null;
    target.mEtRemarkAttendanceDetail = null;
    target.mIbPhotoAttendanceDetail = null;
    target.mIvPictureAttendanceDetail = null;
    target.mRefreshLocationTv = null;
    target.mRatingBar = null;
    target.mTvGPS = null;
    target.mTvHintWifi = null;
    target.mTvAdjust = null;

    // Clearing target lets the fragment go and arms the double-unbind check above.
    this.target = null;
  }
}
