/*
 * Gives ButterKnife a factory for ScoreMsgListAdapter itself: bind creates the binding object that
 * fills the adapter's own two view fields from source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScoreMsgListAdapter_ViewBinder implements ViewBinder<ScoreMsgListAdapter> {
    @Override
    public Unbinder bind(Finder finder, ScoreMsgListAdapter target, Object source) {
        return new ScoreMsgListAdapter_ViewBinding<>(target, finder, source);
    }
}
