/*
 * Looks up the four ColorTagDialogFragment views by id and assigns them to the fragment. unbind
 * clears them again.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CustomTextView;
import com.skydoves.colorpickerview.ColorPickerView;

public class ColorTagDialogFragment_ViewBinding<T extends ColorTagDialogFragment> implements Unbinder {
  protected T target;

  public ColorTagDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails, using the given field description, if the view is missing or
    // has a different type.
    target.cpvTagColor = finder.findRequiredViewAsType(source, R.id.cpvTagColor, "field 'cpvTagColor'", ColorPickerView.class);
    target.etTagName = finder.findRequiredViewAsType(source, R.id.etTagName, "field 'etTagName'", EditText.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.ctvSelectColor = finder.findRequiredViewAsType(source, R.id.ctvSelectColor, "field 'ctvSelectColor'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cpvTagColor = null;
    target.etTagName = null;
    target.btnConfirm = null;
    target.ctvSelectColor = null;

    this.target = null;
  }
}
