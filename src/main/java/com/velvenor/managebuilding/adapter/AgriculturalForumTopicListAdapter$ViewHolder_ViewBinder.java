/*
 * Gives ButterKnife a factory that connects a forum topic row's ViewHolder to its views and
 * returns the binding that can later release them through unbind.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgriculturalForumTopicListAdapter$ViewHolder_ViewBinder implements ViewBinder<AgriculturalForumTopicListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, AgriculturalForumTopicListAdapter.ViewHolder target, Object source) {
        return new AgriculturalForumTopicListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
