/*
 * Fills the view fields of a CPlayerActivity with views looked up by id in a source object, and
 * clears them again. The constructor does every lookup at once, so the layout given as source must
 * contain each listed id with a view of the matching class. unbind then nulls each field the
 * constructor set and drops the target, after which the binding cannot be used again. A field
 * added to one list needs adding to the other as well.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ic70.kkplayer.sdk.GLES2_0_SurfaceView;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CPlayerActivity_ViewBinding<T extends CPlayerActivity> implements Unbinder {
	/**
	 * Non-null from construction until unbind; null afterwards marks the bindings as released.
	 */
	protected T target;

	/**
	 * Each lookup fails with an exception naming the quoted field if source has no view with that
	 * id or the view is not of the given class, so one missing id aborts the binding and leaves
	 * the fields above it already set.
	 */
	public CPlayerActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Lookup order only decides which missing view is reported first, since each line reads
		// source on its own.
		target.mSurfaceView = finder.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", GLES2_0_SurfaceView.class);
		target.mIvFullScreen = finder.findRequiredViewAsType(source, R.id.iv_full, "field 'mIvFullScreen'", ImageView.class);
		target.mFlSurfaceView = finder.findRequiredViewAsType(source, R.id.fl_surfaceview, "field 'mFlSurfaceView'", FrameLayout.class);
		// The three stream radios map as mMainHingRadio to rb_hight_def, mSubRadio to rb_std_def
		// and mMainStandardRadio to rb_low_def, so go by the id, not the field name, when editing
		// the layout.
		target.mMainHingRadio = finder.findRequiredViewAsType(source, R.id.rb_hight_def, "field 'mMainHingRadio'", RadioButton.class);
		target.mSubRadio = finder.findRequiredViewAsType(source, R.id.rb_std_def, "field 'mSubRadio'", RadioButton.class);
		target.mMainStandardRadio = finder.findRequiredViewAsType(source, R.id.rb_low_def, "field 'mMainStandardRadio'", RadioButton.class);
		target.mRadioGroup = finder.findRequiredViewAsType(source, R.id.rg_stream, "field 'mRadioGroup'", RadioGroup.class);
		target.mSlvImage = finder.findRequiredViewAsType(source, R.id.slv_image, "field 'mSlvImage'", SingleLineViewNew.class);
		target.mSlvVoice = finder.findRequiredViewAsType(source, R.id.slv_voice, "field 'mSlvVoice'", SingleLineViewNew.class);
		target.mSlvRecord = finder.findRequiredViewAsType(source, R.id.slv_record, "field 'mSlvRecord'", SingleLineViewNew.class);
		target.mSlvCapture = finder.findRequiredViewAsType(source, R.id.slv_capture, "field 'mSlvCapture'", SingleLineViewNew.class);
		target.mSlvVideo = finder.findRequiredViewAsType(source, R.id.slv_video, "field 'mSlvVideo'", SingleLineViewNew.class);
		target.mSlvControl = finder.findRequiredViewAsType(source, R.id.slv_control, "field 'mSlvControl'", SingleLineViewNew.class);
		target.mIvFocalMinus = finder.findRequiredViewAsType(source, R.id.iv_focal_minus, "field 'mIvFocalMinus'", ImageView.class);
		target.mIvFocalAdd = finder.findRequiredViewAsType(source, R.id.iv_focal_add, "field 'mIvFocalAdd'", ImageView.class);
		target.mSlvDownfile = finder.findRequiredViewAsType(source, R.id.slv_downloaded, "field 'mSlvDownfile'", SingleLineViewNew.class);
		// mIvJujiaoMinus and its partner mIvJujiaoAdd, bound further down, have their own ids,
		// separate from the focal pair above.
		target.mIvJujiaoMinus = finder.findRequiredViewAsType(source, R.id.iv_jujiao_minus, "field 'mIvJujiaoMinus'", ImageView.class);
		target.mIvLocationUp = finder.findRequiredViewAsType(source, R.id.iv_up, "field 'mIvLocationUp'", ImageView.class);
		target.mIvLocationDown = finder.findRequiredViewAsType(source, R.id.iv_down, "field 'mIvLocationDown'", ImageView.class);
		target.mIvLocationLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLocationLeft'", ImageView.class);
		target.mIvLocationRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvLocationRight'", ImageView.class);
		target.mTvLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
		target.mLlPtzControl = finder.findRequiredViewAsType(source, R.id.ll_ptz_control, "field 'mLlPtzControl'", LinearLayout.class);
		target.mLlPreviewControl = finder.findRequiredViewAsType(source, R.id.ll_preview_control, "field 'mLlPreviewControl'", LinearLayout.class);
		target.mSvPannel = finder.findRequiredViewAsType(source, R.id.sv_pannel, "field 'mSvPannel'", ScrollView.class);
		target.mLiveCapture = finder.findRequiredViewAsType(source, R.id.hkc_live_capture, "field 'mLiveCapture'", Button.class);
		target.mLiveRecordBtn = finder.findRequiredViewAsType(source, R.id.hkc_live_record, "field 'mLiveRecordBtn'", Button.class);
		target.mLiveAudioBtn = finder.findRequiredViewAsType(source, R.id.hkc_live_audio, "field 'mLiveAudioBtn'", Button.class);
		target.mLiveBtnGroupsTwo = finder.findRequiredViewAsType(source, R.id.live_btngrouptwo, "field 'mLiveBtnGroupsTwo'", LinearLayout.class);
		target.mNetButton = finder.findRequiredViewAsType(source, R.id.hkc_bt_net, "field 'mNetButton'", Button.class);
		target.mIvJujiaoAdd = finder.findRequiredViewAsType(source, R.id.iv_jujiao_add, "field 'mIvJujiaoAdd'", ImageView.class);
		target.mTvMorror = finder.findRequiredViewAsType(source, R.id.tv_morror, "field 'mTvMorror'", TextView.class);
		target.mTvOverTurn = finder.findRequiredViewAsType(source, R.id.tv_overturn, "field 'mTvOverTurn'", TextView.class);
	}

	@Override
	public void unbind() {
		// Reads the field once into a local so the check and all the clearing act on the same
		// object.
		T target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mSurfaceView = null;
		target.mIvFullScreen = null;
		target.mFlSurfaceView = null;
		target.mMainHingRadio = null;
		target.mSubRadio = null;
		target.mMainStandardRadio = null;
		target.mRadioGroup = null;
		target.mSlvImage = null;
		target.mSlvVoice = null;
		target.mSlvRecord = null;
		target.mSlvCapture = null;
		target.mSlvVideo = null;
		target.mSlvControl = null;
		target.mIvFocalMinus = null;
		target.mIvFocalAdd = null;
		target.mSlvDownfile = null;
		target.mIvJujiaoMinus = null;
		target.mIvLocationUp = null;
		target.mIvLocationDown = null;
		target.mIvLocationLeft = null;
		target.mIvLocationRight = null;
		target.mTvLocation = null;
		target.mLlPtzControl = null;
		target.mLlPreviewControl = null;
		target.mSvPannel = null;
		target.mLiveCapture = null;
		target.mLiveRecordBtn = null;
		target.mLiveAudioBtn = null;
		target.mLiveBtnGroupsTwo = null;
		target.mNetButton = null;
		target.mIvJujiaoAdd = null;
		target.mTvMorror = null;
		target.mTvOverTurn = null;

		// Cleared last, so the activity and its views are no longer reachable from this binding
		// and any later unbind hits the check above.
		this.target = null;
	}
}
