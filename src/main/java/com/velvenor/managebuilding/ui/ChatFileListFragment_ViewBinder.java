/*
 * Creates the binding that attaches ChatFileListFragment's views from a source and can later
 * release them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatFileListFragment_ViewBinder implements ViewBinder<ChatFileListFragment> {
    @Override
    public Unbinder bind(Finder finder, ChatFileListFragment target, Object source) {
        return new ChatFileListFragment_ViewBinding<>(target, finder, source);
    }
}
