/*
 * Binds a log row's five text views onto the holder. It also wires the confirm view's click to the
 * holder's click method, through a listener that ignores rapid repeated taps. The confirm view is
 * kept in a field so unbind can remove its listener as well as clear the holder's fields.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ReceviceOrderLogAdapter$ViewHolder_ViewBinding<T extends ReceviceOrderLogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View confirmOrderView;

  public ReceviceOrderLogAdapter$ViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvCooperativeMemberName = finder.findRequiredViewAsType(source, R.id.tvCooperativeMemberName, "field 'tvCooperativeMemberName'", TextView.class);
    target.tvText = finder.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tvRegDate, "field 'tvRegDate'", TextView.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tvRegStaffName, "field 'tvRegStaffName'", TextView.class);
    // The confirm view is found once, then used both to fill the typed field and as the view that
    // takes the click listener.
    View view = finder.findRequiredView(source, R.id.tvConfirmOrder, "field 'tvConfirmOrder' and method 'click'");
    target.tvConfirmOrder = finder.castView(view, R.id.tvConfirmOrder, "field 'tvConfirmOrder'", TextView.class);
    confirmOrderView = view;
    // The anonymous listener keeps a reference to target and forwards each click to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCooperativeMemberName = null;
    target.tvText = null;
    target.tvRegDate = null;
    target.tvRegStaffName = null;
    target.tvConfirmOrder = null;

    // Removing the listener drops the listener's reference to the holder, and then the kept view
    // is cleared too.
    confirmOrderView.setOnClickListener(null);
    confirmOrderView = null;

    this.target = null;
  }
}
