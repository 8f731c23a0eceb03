/*
 * Wires a LawRecorderDetailFragment's video view and four SingleLineViewNew rows to views found in
 * a layout source, and clears them again on unbind. The constructor fills the fields at once, and
 * unbind reverses that and may run only once per instance.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import net.babelstar.common.play.VideoView;

public class LawRecorderDetailFragment_ViewBinding<T extends LawRecorderDetailFragment> implements Unbinder {
  protected T target;

  public LawRecorderDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent or the view is of another
    // type, and the quoted field name goes into that error.
    target.mVideoImage1 = finder.findRequiredViewAsType(source, R.id.id_video_rtsp, "field 'mVideoImage1'", VideoView.class);
    target.mSlvVoice = finder.findRequiredViewAsType(source, R.id.id_slv_voice, "field 'mSlvVoice'", SingleLineViewNew.class);
    target.mSlvImage = finder.findRequiredViewAsType(source, R.id.id_slv_image, "field 'mSlvImage'", SingleLineViewNew.class);
    target.mSlvTalk = finder.findRequiredViewAsType(source, R.id.id_slv_talk, "field 'mSlvTalk'", SingleLineViewNew.class);
    target.mSvlRecord = finder.findRequiredViewAsType(source, R.id.id_slv_record, "field 'mSvlRecord'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoImage1 = null;
    target.mSlvVoice = null;
    target.mSlvImage = null;
    target.mSlvTalk = null;
    target.mSvlRecord = null;

    this.target = null;
  }
}
