/*
 * Looks up the detail fragment's five bound views by id in the source view and assigns them to its
 * fields, then clears those fields on unbind. Each lookup is required and typed, so a missing
 * view, or a view of a different class, makes the constructor fail instead of leaving a null
 * field.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesView;

public class SignDeliveryDetailFragment_ViewBinding<T extends SignDeliveryDetailFragment> implements Unbinder {
  protected T target;

  public SignDeliveryDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvLocation = finder.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.ivPicture = finder.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.ibTakePhoto = finder.findRequiredViewAsType(source, R.id.ibTakePhoto, "field 'ibTakePhoto'", ImageButton.class);
    target.slvRemark = finder.findRequiredViewAsType(source, R.id.slvRemark, "field 'slvRemark'", MultiLinesView.class);
    target.btnSign = finder.findRequiredViewAsType(source, R.id.btnSign, "field 'btnSign'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocation = null;
    target.ivPicture = null;
    target.ibTakePhoto = null;
    target.slvRemark = null;
    target.btnSign = null;

    this.target = null;
  }
}
