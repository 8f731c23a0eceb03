/*
 * Supplies ButterKnife with a binder for ChatFileAdapter.ViewHolder. Each bind call creates a new
 * binding that fills the holder's views and can later clear them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatFileAdapter$ViewHolder_ViewBinder
        implements ViewBinder<ChatFileAdapter.ViewHolder> {
    @Override
    public Unbinder bind(final Finder finder, final ChatFileAdapter.ViewHolder target, Object source) {
        return new ChatFileAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
