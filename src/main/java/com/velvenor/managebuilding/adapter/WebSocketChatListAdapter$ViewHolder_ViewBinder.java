/*
 * Builds the binding for a WebSocketChatListAdapter row holder. bind passes the finder, holder and
 * source view to a new WebSocketChatListAdapter$ViewHolder_ViewBinding and returns it.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebSocketChatListAdapter$ViewHolder_ViewBinder
        implements ViewBinder<WebSocketChatListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, WebSocketChatListAdapter.ViewHolder target, Object source) {
        return new WebSocketChatListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
