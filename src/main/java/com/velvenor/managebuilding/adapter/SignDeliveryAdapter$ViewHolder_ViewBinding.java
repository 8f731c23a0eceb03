/*
 * Looks up four text views and a photo view from the source when constructed, each required to
 * exist with its stated type. On unbind it sets all five to null, so the holder stops referring to
 * them.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class SignDeliveryAdapter$ViewHolder_ViewBinding<T extends SignDeliveryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SignDeliveryAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used in the error raised when the lookup fails.
    target.tvSignTimeItemAttendanceList = finder.findRequiredViewAsType(source, 2131755371, "field 'tvSignTimeItemAttendanceList'", TextView.class);
    target.tvDateItemAttendanceList = finder.findRequiredViewAsType(source, 2131755372, "field 'tvDateItemAttendanceList'", TextView.class);
    target.tvSignLocationItemAttendanceList = finder.findRequiredViewAsType(source, 2131755373, "field 'tvSignLocationItemAttendanceList'", TextView.class);
    target.tvSignRemarkItemAttendanceList = finder.findRequiredViewAsType(source, 2131755375, "field 'tvSignRemarkItemAttendanceList'", TextView.class);
    target.ivPhoto = finder.findRequiredViewAsType(source, 2131755376, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSignTimeItemAttendanceList = null;
    target.tvDateItemAttendanceList = null;
    target.tvSignLocationItemAttendanceList = null;
    target.tvSignRemarkItemAttendanceList = null;
    target.ivPhoto = null;

    // Dropping the target reference marks the binding as cleared for the guard above.
    this.target = null;
  }
}
