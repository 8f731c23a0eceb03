/*
 * Looks up each view that ShoppingFragment marks with BindView in source and assigns it to the
 * matching fragment field, then sets all those fields back to null on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ShoppingFragment_ViewBinding<T extends ShoppingFragment> implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  protected T target;

  public ShoppingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the quoted field if the id is absent
    // or the view is not of the given class, so a layout change shows up here.
    target.flShoping = finder.findRequiredViewAsType(source, R.id.fl_shoping, "field 'flShoping'", FrameLayout.class);
    target.tvFsShouchang = finder.findRequiredViewAsType(source, R.id.tv_fs_shouchang, "field 'tvFsShouchang'", TextView.class);
    target.llMycollect = finder.findRequiredViewAsType(source, R.id.ll_mycollect, "field 'llMycollect'", LinearLayout.class);
    target.llMyorder = finder.findRequiredViewAsType(source, R.id.ll_myorder, "field 'llMyorder'", LinearLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llMyshopcar = finder.findRequiredViewAsType(source, R.id.ll_myshopcar, "field 'llMyshopcar'", LinearLayout.class);
    target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.llMymessage = finder.findRequiredViewAsType(source, R.id.ll_mymessage, "field 'llMymessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Each binding can be unbound only once; a repeated call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flShoping = null;
    target.tvFsShouchang = null;
    target.llMycollect = null;
    target.llMyorder = null;
    target.tvTitle = null;
    target.llMyshopcar = null;
    target.tvMessage = null;
    target.llMymessage = null;

    // Dropping the reference releases the fragment and arms the check above.
    this.target = null;
  }
}
