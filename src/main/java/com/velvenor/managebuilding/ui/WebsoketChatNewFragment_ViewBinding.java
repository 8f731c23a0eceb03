/*
 * Looks up each bound view by its id in source and stores it in the matching package-visible field
 * of the fragment; findRequiredViewAsType fails if a view is missing or has a different type.
 * unbind nulls those fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velvenor.managebuilding.R;

public class WebsoketChatNewFragment_ViewBinding<T extends WebsoketChatNewFragment> implements Unbinder {
  protected T target;

  public WebsoketChatNewFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.prReply = finder.findRequiredViewAsType(source, R.id.prReply, "field 'prReply'", PullToRefreshListView.class);
    // The field name differs from its id: llEmpty is bound from R.id.llNoData.
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.llNoData, "field 'llEmpty'", LinearLayout.class);
    target.etReplyMessage = finder.findRequiredViewAsType(source, R.id.etReplyMessage, "field 'etReplyMessage'", EditText.class);
    target.btSendMessage = finder.findRequiredViewAsType(source, R.id.btSendMessage, "field 'btSendMessage'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so it is null here only if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prReply = null;
    target.llEmpty = null;
    target.etReplyMessage = null;
    target.btSendMessage = null;

    this.target = null;
  }
}
