/*
 * Binds the views of the project diary detail screen to fields of ProjectDiaryDetailFragment and
 * releases them again. The constructor looks up each view by its layout id in the given source and
 * assigns it to the matching field of the target. unbind sets the same fields back to null and
 * forgets the target. Both lists must name the same fields, so a view added to one belongs in the
 * other too, and a binding can be released only once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Generic over the fragment type, so the same binding also serves subclasses of
 * ProjectDiaryDetailFragment.
 */
public class ProjectDiaryDetailFragment_ViewBinding<T extends ProjectDiaryDetailFragment> implements Unbinder {
  /**
   * Held until unbind runs; a null value marks a binding that has already been released.
   */
  protected T target;

  /**
   * Every lookup runs during construction. findRequiredViewAsType fails when an id is absent from
   * the source or the view is of another class, and the quoted field text names the field in that
   * error, so the layout has to contain all of these ids.
   */
  public ProjectDiaryDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvProject = finder.findRequiredViewAsType(source, R.id.tvProject, "field 'mTvProject'", TextView.class);
    target.mTvEvaluateSoon = finder.findRequiredViewAsType(source, R.id.tvEvaluateSoon, "field 'mTvEvaluateSoon'", TextView.class);
    target.mSlvStage = finder.findRequiredViewAsType(source, R.id.slvStage, "field 'mSlvStage'", SingleLineViewNew.class);
    target.mSlvHDesc = finder.findRequiredViewAsType(source, R.id.slvHDesc, "field 'mSlvHDesc'", MultiLinesViewNew.class);
    target.mSlvRemarkFinish = finder.findRequiredViewAsType(source, R.id.slvRemarkFinish, "field 'mSlvRemarkFinish'", CheckLineView.class);
    target.mSlvChargeStaffName = finder.findRequiredViewAsType(source, R.id.slvChargeStaffName, "field 'mSlvChargeStaffName'", SingleLineViewNew.class);
    target.mSlvPartakeStaffNames = finder.findRequiredViewAsType(source, R.id.slvPartakeStaffNames, "field 'mSlvPartakeStaffNames'", SingleLineViewNew.class);
    target.mIvAttachImage = finder.findRequiredViewAsType(source, R.id.ivAttachImage, "field 'mIvAttachImage'", ImageView.class);
    target.mLlGallery = finder.findRequiredViewAsType(source, R.id.llGallery, "field 'mLlGallery'", LinearLayout.class);
    target.mIvAttachFile = finder.findRequiredViewAsType(source, R.id.ivAttachFile, "field 'mIvAttachFile'", ImageView.class);
    target.mLlFile = finder.findRequiredViewAsType(source, R.id.llFile, "field 'mLlFile'", LinearLayout.class);
    target.mTvRegDateRegStaffName = finder.findRequiredViewAsType(source, R.id.tvRegDateRegStaffName, "field 'mTvRegDateRegStaffName'", TextView.class);
    target.mTvHplace = finder.findRequiredViewAsType(source, R.id.tvHplace, "field 'mTvHplace'", TextView.class);
    target.mIvAttachImageEvaluate = finder.findRequiredViewAsType(source, R.id.ivAttachImageEvaluate, "field 'mIvAttachImageEvaluate'", ImageView.class);
    target.mLlGalleryEvaluate = finder.findRequiredViewAsType(source, R.id.llGalleryEvaluate, "field 'mLlGalleryEvaluate'", LinearLayout.class);
    // This view only has to be a TextView, while mBtnPublish below must be a Button.
    target.mBtnSeeOthers = finder.findRequiredViewAsType(source, R.id.btnSeeOthers, "field 'mBtnSeeOthers'", TextView.class);
    target.mBtnPublish = finder.findRequiredViewAsType(source, R.id.btnPublish, "field 'mBtnPublish'", Button.class);
    target.mLlEvaluate = finder.findRequiredViewAsType(source, R.id.llEvaluate, "field 'mLlEvaluate'", LinearLayout.class);
    target.mSlvEvaluateContent = finder.findRequiredViewAsType(source, R.id.slvEvaluateContent, "field 'mSlvEvaluateContent'", MultiLinesViewNew.class);
    target.mSlvCompletionNum = finder.findRequiredViewAsType(source, R.id.slvCompletionNum, "field 'mSlvCompletionNum'", SingleLineViewNew.class);
    target.mRgEvaluateCheck = finder.findRequiredViewAsType(source, R.id.rgEvaluateCheck, "field 'mRgEvaluateCheck'", RadioGroup.class);
    target.mRbRefuse = finder.findRequiredViewAsType(source, R.id.rbRefuse, "field 'mRbRefuse'", RadioButton.class);
    target.mRbAgree = finder.findRequiredViewAsType(source, R.id.rbAgree, "field 'mRbAgree'", RadioButton.class);
    target.mTvWritejs = finder.findRequiredViewAsType(source, R.id.tvWritejs, "field 'mTvWritejs'", TextView.class);
  }

  /**
   * Releases the views so the fragment keeps no references to them once its view is gone.
   */
  @Override
  public void unbind() {
    // Reads the target into a local, so that the check and the clearing use one value.
    T target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProject = null;
    target.mTvEvaluateSoon = null;
    target.mSlvStage = null;
    target.mSlvHDesc = null;
    target.mSlvRemarkFinish = null;
    target.mSlvChargeStaffName = null;
    target.mSlvPartakeStaffNames = null;
    target.mIvAttachImage = null;
    target.mLlGallery = null;
    target.mIvAttachFile = null;
    target.mLlFile = null;
    target.mTvRegDateRegStaffName = null;
    target.mTvHplace = null;
    target.mIvAttachImageEvaluate = null;
    target.mLlGalleryEvaluate = null;
    target.mBtnSeeOthers = null;
    target.mBtnPublish = null;
    target.mLlEvaluate = null;
    target.mSlvEvaluateContent = null;
    target.mSlvCompletionNum = null;
    target.mRgEvaluateCheck = null;
    target.mRbRefuse = null;
    target.mRbAgree = null;
    target.mTvWritejs = null;

    // The target is forgotten last, which is what makes the check above fail on any later call.
    this.target = null;
  }
}
