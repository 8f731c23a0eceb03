/*
 * Finds four required views of a ChatGroupFragment by id, checks their types and stores them in
 * its fields; unbind later sets those fields to null.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velvenor.managebuilding.R;

public class ChatGroupFragment_ViewBinding<T extends ChatGroupFragment> implements Unbinder {
  protected T target;

  public ChatGroupFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is another type, and the
    // quoted field name goes into that error.
    target.prReply = finder.findRequiredViewAsType(source, R.id.prReply, "field 'prReply'", PullToRefreshListView.class);
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.etReplyMessage = finder.findRequiredViewAsType(source, R.id.et_reply_message, "field 'etReplyMessage'", EditText.class);
    target.btSendMessage = finder.findRequiredViewAsType(source, R.id.bt_send_message, "field 'btSendMessage'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prReply = null;
    target.llEmpty = null;
    target.etReplyMessage = null;
    target.btSendMessage = null;

    // Clearing target marks the binding as used up, so any later unbind call is caught by the
    // check above.
    this.target = null;
  }
}
