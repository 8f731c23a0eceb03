/*
 * Assigns the fragment's three view fields from the layout when constructed, and clears them again
 * in unbind. The returned object is the handle that releases those views later.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class MyInviteCodeDetailFragment_ViewBinding<T extends MyInviteCodeDetailFragment> implements Unbinder {
  protected T target;

  public MyInviteCodeDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another class; the quoted
    // field name appears in that error.
    target.mIvQrCode = finder.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mBtnShare = finder.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", Button.class);
    target.mTvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once, because target is cleared at the end and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvQrCode = null;
    target.mBtnShare = null;
    target.mTvCode = null;

    this.target = null;
  }
}
