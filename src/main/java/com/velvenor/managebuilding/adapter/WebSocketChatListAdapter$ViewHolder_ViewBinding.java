package com.velvenor.managebuilding.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Keeps the chat holder so its eight view fields are filled here and cleared in unbind.
 */
public class WebSocketChatListAdapter$ViewHolder_ViewBinding<T extends WebSocketChatListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public WebSocketChatListAdapter$ViewHolder_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.tvMe = finder.findRequiredViewAsType(obj, 2131758083, "field 'tvMe'", TextView.class);
        t.tvMyDate = finder.findRequiredViewAsType(obj, 2131758084, "field 'tvMyDate'", TextView.class);
        t.tvMyReply = finder.findRequiredViewAsType(obj, 2131758085, "field 'tvMyReply'", TextView.class);
        t.rlMyReply = finder.findRequiredViewAsType(obj, 2131758082, "field 'rlMyReply'", RelativeLayout.class);
        t.tvReplyName = finder.findRequiredViewAsType(obj, 2131758079, "field 'tvReplyName'", TextView.class);
        t.tvReplyDate = finder.findRequiredViewAsType(obj, 2131758080, "field 'tvReplyDate'", TextView.class);
        t.tvOtherReply = finder.findRequiredViewAsType(obj, 2131758081, "field 'tvOtherReply'", TextView.class);
        t.rlOtherReply = finder.findRequiredViewAsType(obj, 2131758078, "field 'rlOtherReply'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // Calling unbind twice throws, because target is cleared at the end of the first call.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvMe = null;
        t.tvMyDate = null;
        t.tvMyReply = null;
        t.rlMyReply = null;
        t.tvReplyName = null;
        t.tvReplyDate = null;
        t.tvOtherReply = null;
        t.rlOtherReply = null;
        // Nulling target last marks this binding as cleared; the fields above are nulled so the
        // holder drops its views.
        this.target = null;
    }
}
