/*
 * Looks up each bound view by id in the source and assigns it to the matching field on the
 * fragment; unbind nulls every field and then the target. A missing view, or one of the wrong
 * type, throws from the constructor. The message names the field through the quoted description
 * string. Keeping target lets unbind clear exactly the instance that was bound, once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.MyListView;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class WorkProcessEditFragment_ViewBinding<T extends WorkProcessEditFragment> implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind to mark the bindings cleared.
   */
  protected T target;

  public WorkProcessEditFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null, so every field is non-null after
    // construction.
    target.mEtProgressContent = finder.findRequiredViewAsType(source, R.id.et_progressContent, "field 'mEtProgressContent'", MultiLinesViewNew.class);
    target.mEtProgressDegree = finder.findRequiredViewAsType(source, R.id.et_progressDegree, "field 'mEtProgressDegree'", SingleLineViewNew.class);
    target.mTvProgressFinishTime = finder.findRequiredViewAsType(source, R.id.tv_progressFinishTime, "field 'mTvProgressFinishTime'", SingleLineViewNew.class);
    target.mEtProgressWorkTime = finder.findRequiredViewAsType(source, R.id.et_progressWorkTime, "field 'mEtProgressWorkTime'", SingleLineViewNew.class);
    target.clvReport = finder.findRequiredViewAsType(source, R.id.clv_report, "field 'clvReport'", CheckLineView.class);
    target.mRbTrueWorkProcess = finder.findRequiredViewAsType(source, R.id.rb_trueWorkProcess, "field 'mRbTrueWorkProcess'", RadioButton.class);
    target.mRbFalseWorkProcess = finder.findRequiredViewAsType(source, R.id.rb_falseWorkProcess, "field 'mRbFalseWorkProcess'", RadioButton.class);
    target.mRgIsFinishWorkProcess = finder.findRequiredViewAsType(source, R.id.rg_isFinishWorkProcess, "field 'mRgIsFinishWorkProcess'", RadioGroup.class);
    target.mIvAttachImage = finder.findRequiredViewAsType(source, R.id.iv_attachImage, "field 'mIvAttachImage'", ImageView.class);
    target.mLlGallery = finder.findRequiredViewAsType(source, R.id.ll_gallery, "field 'mLlGallery'", LinearLayout.class);
    target.mIvAttachFile = finder.findRequiredViewAsType(source, R.id.iv_attachFile, "field 'mIvAttachFile'", ImageView.class);
    target.mLvFile = finder.findRequiredViewAsType(source, R.id.lv_file, "field 'mLvFile'", MyListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtProgressContent = null;
    target.mEtProgressDegree = null;
    target.mTvProgressFinishTime = null;
    target.mEtProgressWorkTime = null;
    target.clvReport = null;
    target.mRbTrueWorkProcess = null;
    target.mRbFalseWorkProcess = null;
    target.mRgIsFinishWorkProcess = null;
    target.mIvAttachImage = null;
    target.mLlGallery = null;
    target.mIvAttachFile = null;
    target.mLvFile = null;

    // Clearing target is what makes the check above catch a repeated unbind.
    this.target = null;
  }
}
