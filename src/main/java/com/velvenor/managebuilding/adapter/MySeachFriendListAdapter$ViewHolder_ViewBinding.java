/*
 * Assigns the six view fields of a friend search row holder from a source view, using the same
 * integer ids as the holder's BindView annotations. On unbind it sets them back to null so the
 * holder stops referencing the row's views.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MySeachFriendListAdapter$ViewHolder_ViewBinding<T extends MySeachFriendListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MySeachFriendListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails when the id is absent or its view is not of the given class,
    // naming the quoted field in the error.
    target.ivLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'ivLogo'", ImageView.class);
    target.tvBottomLeft = finder.findRequiredViewAsType(source, 2131755364, "field 'tvBottomLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, 2131755393, "field 'tvTitle'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, 2131755338, "field 'tvContent'", TextView.class);
    target.tvBottomRight = finder.findRequiredViewAsType(source, 2131755440, "field 'tvBottomRight'", TextView.class);
    target.tvDataStatus = finder.findRequiredViewAsType(source, 2131755531, "field 'tvDataStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvBottomLeft = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvBottomRight = null;
    target.tvDataStatus = null;

    this.target = null;
  }
}
