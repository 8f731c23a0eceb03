/*
 * Creates the view binding for a StageRecordCountAdapter row holder and returns it as the Unbinder
 * that later releases the holder's views.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StageRecordCountAdapter$ViewHolder_ViewBinder implements ViewBinder<StageRecordCountAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, StageRecordCountAdapter.ViewHolder target, Object source) {
        return new StageRecordCountAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
