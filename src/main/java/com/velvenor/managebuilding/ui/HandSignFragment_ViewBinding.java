/*
 * Binds the five views of a HandSignFragment (the description text, signature pad, image view, pad
 * container and sign button) when constructed, and clears them on unbind. Each lookup requires its
 * id to exist with the given type. unbind nulls the fields and then the target, so a second call
 * throws.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.velvenor.managebuilding.R;

public class HandSignFragment_ViewBinding<T extends HandSignFragment> implements Unbinder {
  protected T target;

  public HandSignFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.signaturePadDescription = finder.findRequiredViewAsType(source, R.id.signature_pad_description, "field 'signaturePadDescription'", TextView.class);
    // The view at sp_sign must be the SignaturePad widget itself, because the fragment registers
    // its listener on it and reads its bitmap.
    target.spSign = finder.findRequiredViewAsType(source, R.id.sp_sign, "field 'spSign'", SignaturePad.class);
    target.ivSign = finder.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.signaturePadContainer = finder.findRequiredViewAsType(source, R.id.signature_pad_container, "field 'signaturePadContainer'", RelativeLayout.class);
    target.btnSignIn = finder.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signaturePadDescription = null;
    target.spSign = null;
    target.ivSign = null;
    target.signaturePadContainer = null;
    target.btnSignIn = null;

    this.target = null;
  }
}
