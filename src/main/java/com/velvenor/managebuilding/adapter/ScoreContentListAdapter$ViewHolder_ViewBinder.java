/*
 * Gives ButterKnife a factory for ScoreContentListAdapter.ViewHolder: bind creates the binding
 * object that looks up the three row views and is returned as their Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScoreContentListAdapter$ViewHolder_ViewBinder implements ViewBinder<ScoreContentListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ScoreContentListAdapter.ViewHolder target, Object source) {
        return new ScoreContentListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
