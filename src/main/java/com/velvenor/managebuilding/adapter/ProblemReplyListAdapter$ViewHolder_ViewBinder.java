/*
 * Creates the binding object for a ProblemReplyListAdapter.ViewHolder, which fills its nine view
 * fields through the Finder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProblemReplyListAdapter$ViewHolder_ViewBinder implements ViewBinder<ProblemReplyListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ProblemReplyListAdapter.ViewHolder target, Object source) {
        return new ProblemReplyListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
