/*
 * Creates the view binding for a StageRecordAdapter row holder; the returned Unbinder is what
 * later releases the holder's views.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StageRecordAdapter$ViewHolder_ViewBinder implements ViewBinder<StageRecordAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, StageRecordAdapter.ViewHolder target, Object source) {
        return new StageRecordAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
