/*
 * Looks up the signature pad and the clear and save buttons in the given source and assigns them
 * to the fragment's fields, then sets those fields back to null on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.velvenor.managebuilding.R;

public class HandWritingTestFragment_ViewBinding<T extends HandWritingTestFragment> implements Unbinder {
  protected T target;

  public HandWritingTestFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another view type, so the source
    // layout must contain all three views.
    target.mSignaturePad = finder.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
    target.mClearButton = finder.findRequiredViewAsType(source, R.id.clear_button, "field 'mClearButton'", Button.class);
    target.mSaveButton = finder.findRequiredViewAsType(source, R.id.save_button, "field 'mSaveButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSignaturePad = null;
    target.mClearButton = null;
    target.mSaveButton = null;

    this.target = null;
  }
}
