/*
 * Gives ButterKnife a factory for ScoreMsgListAdapter.ViewHolder: bind creates the binding object
 * for the row's name text and check box and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScoreMsgListAdapter$ViewHolder_ViewBinder implements ViewBinder<ScoreMsgListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ScoreMsgListAdapter.ViewHolder target, Object source) {
        return new ScoreMsgListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
