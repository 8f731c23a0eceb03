/*
 * Fills each view field of MonitorDetailFragment by looking up a numeric view id in the source
 * while the object is being constructed, and unbind later sets every one of those fields back to
 * null. The binding keeps the target only until unbind runs, so the fields are filled once per
 * instance and can be released only once. Each lookup checks the view's type, so a missing view or
 * a view of the wrong class fails during binding instead of when the fragment uses the field
 * later.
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

import com.velvenor.managebuilding.widget.CustomSurfaceView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

// Generated code from Butter Knife. Do not modify!
public class MonitorDetailFragment_ViewBinding<T extends MonitorDetailFragment> implements Unbinder {
  /**
   * Non-null while the views are bound; unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Every field is bound here in the constructor, so the fragment can use all of its view fields
   * as soon as bind returns.
   */
  public MonitorDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong class; the quoted field
    // name is only used in that error message.
    target.mSlvVoice = finder.findRequiredViewAsType(source, 2131755241, "field 'mSlvVoice'", SingleLineViewNew.class);
    target.mSlvImage = finder.findRequiredViewAsType(source, 2131755240, "field 'mSlvImage'", SingleLineViewNew.class);
    target.mSlvRecord = finder.findRequiredViewAsType(source, 2131755242, "field 'mSlvRecord'", SingleLineViewNew.class);
    target.mSlvCapture = finder.findRequiredViewAsType(source, 2131755244, "field 'mSlvCapture'", SingleLineViewNew.class);
    target.mSlvVideo = finder.findRequiredViewAsType(source, 2131755245, "field 'mSlvVideo'", SingleLineViewNew.class);
    target.mSlvControl = finder.findRequiredViewAsType(source, 2131755246, "field 'mSlvControl'", SingleLineViewNew.class);
    // mSurfaceView must be the app's CustomSurfaceView, because the fragment sets its zoom
    // listener and hands it to the SDK for drawing.
    target.mSurfaceView = finder.findRequiredViewAsType(source, 2131755231, "field 'mSurfaceView'", CustomSurfaceView.class);
    target.mRadioGroup = finder.findRequiredViewAsType(source, 2131755236, "field 'mRadioGroup'", RadioGroup.class);
    target.mLiveCapture = finder.findRequiredViewAsType(source, 2131755260, "field 'mLiveCapture'", Button.class);
    target.mRecordBtn = finder.findRequiredViewAsType(source, 2131755261, "field 'mRecordBtn'", Button.class);
    target.mLiveAudioBtn = finder.findRequiredViewAsType(source, 2131755262, "field 'mLiveAudioBtn'", Button.class);
    target.mLiveBtnGroupsTwo = finder.findRequiredViewAsType(source, 2131755259, "field 'mLiveBtnGroupsTwo'", LinearLayout.class);
    target.mPtzLayout = finder.findRequiredViewAsType(source, 2131755247, "field 'mPtzLayout'", LinearLayout.class);
    target.mMainHingRadio = finder.findRequiredViewAsType(source, 2131755237, "field 'mMainHingRadio'", RadioButton.class);
    target.mSubRadio = finder.findRequiredViewAsType(source, 2131755238, "field 'mSubRadio'", RadioButton.class);
    target.mMainStandardRadio = finder.findRequiredViewAsType(source, 2131755239, "field 'mMainStandardRadio'", RadioButton.class);
    target.mLlPreviewControl = finder.findRequiredViewAsType(source, 2131755235, "field 'mLlPreviewControl'", LinearLayout.class);
    target.mIvFocalMinus = finder.findRequiredViewAsType(source, 2131755250, "field 'mIvFocalMinus'", ImageView.class);
    target.mIvFocalAdd = finder.findRequiredViewAsType(source, 2131755251, "field 'mIvFocalAdd'", ImageView.class);
    target.mIvLocationUp = finder.findRequiredViewAsType(source, 2131755254, "field 'mIvLocationUp'", ImageView.class);
    target.mIvLocationDown = finder.findRequiredViewAsType(source, 2131755255, "field 'mIvLocationDown'", ImageView.class);
    target.mIvLocationLeft = finder.findRequiredViewAsType(source, 2131755257, "field 'mIvLocationLeft'", ImageView.class);
    target.mIvLocationRight = finder.findRequiredViewAsType(source, 2131755258, "field 'mIvLocationRight'", ImageView.class);
    target.mSvPanel = finder.findRequiredViewAsType(source, 2131755234, "field 'mSvPanel'", ScrollView.class);
    target.mIvFullScreen = finder.findRequiredViewAsType(source, 2131755233, "field 'mIvFullScreen'", ImageView.class);
    target.mTvLocation = finder.findRequiredViewAsType(source, 2131755256, "field 'mTvLocation'", TextView.class);
    // The fragment casts this frame's layout params to LinearLayout.LayoutParams when it switches
    // full screen.
    target.mFLSurfaceView = finder.findRequiredViewAsType(source, 2131755230, "field 'mFLSurfaceView'", FrameLayout.class);
  }

  /**
   * Releases the fragment's references to the views, so they are not kept after the view tree is
   * gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set to null, so code that touches a view after unbinding fails with a null
    // reference instead of acting on a detached view.
    target.mSlvVoice = null;
    target.mSlvImage = null;
    target.mSlvRecord = null;
    target.mSlvCapture = null;
    target.mSlvVideo = null;
    target.mSlvControl = null;
    target.mSurfaceView = null;
    target.mRadioGroup = null;
    target.mLiveCapture = null;
    target.mRecordBtn = null;
    target.mLiveAudioBtn = null;
    target.mLiveBtnGroupsTwo = null;
    target.mPtzLayout = null;
    target.mMainHingRadio = null;
    target.mSubRadio = null;
    target.mMainStandardRadio = null;
    target.mLlPreviewControl = null;
    target.mIvFocalMinus = null;
    target.mIvFocalAdd = null;
    target.mIvLocationUp = null;
    target.mIvLocationDown = null;
    target.mIvLocationLeft = null;
    target.mIvLocationRight = null;
    target.mSvPanel = null;
    target.mIvFullScreen = null;
    target.mTvLocation = null;
    target.mFLSurfaceView = null;

    // Dropping the target both marks the binding as cleared and stops it from holding the
    // fragment.
    this.target = null;
  }
}
