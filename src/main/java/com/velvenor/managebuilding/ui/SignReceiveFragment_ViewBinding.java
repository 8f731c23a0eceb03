/*
 * Fills the eight view fields of a SignReceiveFragment from a view hierarchy and clears them
 * again. The constructor looks up each id through the Finder, which rejects a view that is missing
 * or of the wrong type. unbind sets every field back to null and drops the target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class SignReceiveFragment_ViewBinding<T extends SignReceiveFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here rather than
   * leaving a null field.
   */
  public SignReceiveFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvLocation = finder.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.ivPicture = finder.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.ibTakePhoto = finder.findRequiredViewAsType(source, R.id.ibTakePhoto, "field 'ibTakePhoto'", ImageButton.class);
    target.spSign = finder.findRequiredViewAsType(source, R.id.spSign, "field 'spSign'", SignaturePad.class);
    target.btnSign = finder.findRequiredViewAsType(source, R.id.btnSign, "field 'btnSign'", Button.class);
    target.slvSignPerson = finder.findRequiredViewAsType(source, R.id.slvSignPerson, "field 'slvSignPerson'", SingleLineViewNew.class);
    target.ivSign = finder.findRequiredViewAsType(source, R.id.ivSign, "field 'ivSign'", ImageView.class);
    target.slvSignTime = finder.findRequiredViewAsType(source, R.id.slvSignTime, "field 'slvSignTime'", SingleLineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocation = null;
    target.ivPicture = null;
    target.ibTakePhoto = null;
    target.spSign = null;
    target.btnSign = null;
    target.slvSignPerson = null;
    target.ivSign = null;
    target.slvSignTime = null;

    // Dropping the target marks this binding as cleared and stops it from keeping the fragment in
    // memory.
    this.target = null;
  }
}
