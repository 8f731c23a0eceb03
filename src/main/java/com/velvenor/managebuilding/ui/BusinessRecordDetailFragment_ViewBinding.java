/*
 * Binds sixteen views from the layout source onto fields of a BusinessRecordDetailFragment, and
 * later clears them. The constructor looks up each view by its resource id through the Finder and
 * stores it on the target. The unbind method nulls those same fields and drops the target
 * reference. A binding can therefore be unbound only once; a second unbind call throws instead of
 * silently doing nothing.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class BusinessRecordDetailFragment_ViewBinding<T extends BusinessRecordDetailFragment> implements Unbinder {
  /**
   * Kept so that unbind can reach the bound fields. It is set to null after unbinding, which is
   * how a repeated unbind is detected.
   */
  protected T target;

  public BusinessRecordDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the source or the view is not the
    // given class. The quoted field name is only used to label that failure, so each id, field and
    // class triple must stay in step with the layout.
    target.mIvAttachImage = finder.findRequiredViewAsType(source, 2131756246, "field 'mIvAttachImage'", ImageView.class);
    target.mLlGallery = finder.findRequiredViewAsType(source, 2131755400, "field 'mLlGallery'", LinearLayout.class);
    target.mIvAttachFile = finder.findRequiredViewAsType(source, 2131756247, "field 'mIvAttachFile'", ImageView.class);
    target.mLlFile = finder.findRequiredViewAsType(source, 2131755873, "field 'mLlFile'", LinearLayout.class);
    target.mSlvRegStaffName = finder.findRequiredViewAsType(source, 2131756248, "field 'mSlvRegStaffName'", SingleLineViewNew.class);
    target.mSlvRegDate = finder.findRequiredViewAsType(source, 2131756249, "field 'mSlvRegDate'", SingleLineViewNew.class);
    target.mSlvDocDesc = finder.findRequiredViewAsType(source, 2131756250, "field 'mSlvDocDesc'", SingleLineViewNew.class);
    target.mSlvEvaluateContent = finder.findRequiredViewAsType(source, 2131756252, "field 'mSlvEvaluateContent'", MultiLinesViewNew.class);
    target.mRbEvaluateScore = finder.findRequiredViewAsType(source, 2131756253, "field 'mRbEvaluateScore'", RatingBar.class);
    target.mBtnSubmitEvaluate = finder.findRequiredViewAsType(source, 2131756255, "field 'mBtnSubmitEvaluate'", Button.class);
    target.mLlEvaluateInfo = finder.findRequiredViewAsType(source, 2131756251, "field 'mLlEvaluateInfo'", LinearLayout.class);
    target.mLlConfig = finder.findRequiredViewAsType(source, 2131756245, "field 'mLlConfig'", LinearLayout.class);
    target.mLlConfigSubList = finder.findRequiredViewAsType(source, 2131756256, "field 'mLlConfigSubList'", LinearLayout.class);
    target.mLlRoot = finder.findRequiredViewAsType(source, 2131755978, "field 'mLlRoot'", LinearLayout.class);
    target.mTvEvaluateStaff = finder.findRequiredViewAsType(source, 2131756254, "field 'mTvEvaluateStaff'", TextView.class);
    target.mLvSubList = finder.findRequiredViewAsType(source, 2131756257, "field 'mLvSubList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first call this.target is null, so the call throws
    // rather than touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAttachImage = null;
    target.mLlGallery = null;
    target.mIvAttachFile = null;
    target.mLlFile = null;
    target.mSlvRegStaffName = null;
    target.mSlvRegDate = null;
    target.mSlvDocDesc = null;
    target.mSlvEvaluateContent = null;
    target.mRbEvaluateScore = null;
    target.mBtnSubmitEvaluate = null;
    target.mLlEvaluateInfo = null;
    target.mLlConfig = null;
    target.mLlConfigSubList = null;
    target.mLlRoot = null;
    target.mTvEvaluateStaff = null;
    target.mLvSubList = null;

    // Dropping the reference releases the fragment from this binding and arms the guard above for
    // any later unbind call.
    this.target = null;
  }
}
