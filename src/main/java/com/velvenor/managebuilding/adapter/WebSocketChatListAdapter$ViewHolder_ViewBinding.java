/*
 * Looks up the eight chat-row views and stores them in a WebSocketChatListAdapter holder. Four
 * belong to the current user's side and four to the other speaker's side. unbind sets all of them
 * back to null. The binding keeps the target from construction until unbind, and that one
 * reference is its only state.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WebSocketChatListAdapter$ViewHolder_ViewBinding<T extends WebSocketChatListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Every lookup is required, so a missing id or a view of the wrong type throws at once with
     * the field named in the message.
     */
    public WebSocketChatListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tvMe = finder.findRequiredViewAsType(source, 2131758083, "field 'tvMe'", TextView.class);
        target.tvMyDate = finder.findRequiredViewAsType(source, 2131758084, "field 'tvMyDate'", TextView.class);
        target.tvMyReply = finder.findRequiredViewAsType(source, 2131758085, "field 'tvMyReply'", TextView.class);
        target.rlMyReply = finder.findRequiredViewAsType(source, 2131758082, "field 'rlMyReply'", RelativeLayout.class);
        target.tvReplyName = finder.findRequiredViewAsType(source, 2131758079, "field 'tvReplyName'", TextView.class);
        target.tvReplyDate = finder.findRequiredViewAsType(source, 2131758080, "field 'tvReplyDate'", TextView.class);
        target.tvOtherReply = finder.findRequiredViewAsType(source, 2131758081, "field 'tvOtherReply'", TextView.class);
        target.rlOtherReply = finder.findRequiredViewAsType(source, 2131758078, "field 'rlOtherReply'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared binding has no target left, so calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvMe = null;
        target.tvMyDate = null;
        target.tvMyReply = null;
        target.rlMyReply = null;
        target.tvReplyName = null;
        target.tvReplyDate = null;
        target.tvOtherReply = null;
        target.rlOtherReply = null;
        // The reference is cleared last, so any later unbind hits the check above.
        this.target = null;
    }
}
