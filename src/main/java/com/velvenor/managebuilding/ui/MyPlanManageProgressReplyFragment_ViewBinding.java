/*
 * Wires the reply fragment's annotated fields to views found in the given source and routes
 * send-button clicks to its onClick. unbind reverses this by clearing those fields and removing
 * the click listener, and it may run only once per binding.
 */
package com.velvenor.managebuilding.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velvenor.managebuilding.R;

public class MyPlanManageProgressReplyFragment_ViewBinding<T extends MyPlanManageProgressReplyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after the target's button field has been
   * cleared.
   */
  private View sendMessageView;

  public MyPlanManageProgressReplyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etReplyMessage = finder.findRequiredViewAsType(source, R.id.et_reply_message, "field 'etReplyMessage'", EditText.class);
    // The send button is looked up once and used for both the field and the listener; if the view
    // is missing, the lookup fails at bind time.
    view = finder.findRequiredView(source, R.id.bt_send_message, "field 'btSendMessage' and method 'onClick'");
    target.btSendMessage = finder.castView(view, R.id.bt_send_message, "field 'btSendMessage'", Button.class);
    sendMessageView = view;
    // Debounced, so rapid repeated taps don't each call onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.prReply = finder.findRequiredViewAsType(source, R.id.pr_reply, "field 'prReply'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etReplyMessage = null;
    target.btSendMessage = null;
    target.llEmpty = null;
    target.prReply = null;

    sendMessageView.setOnClickListener(null);
    sendMessageView = null;

    this.target = null;
  }
}
