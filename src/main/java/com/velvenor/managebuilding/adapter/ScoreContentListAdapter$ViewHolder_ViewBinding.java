/*
 * Binds the three score row TextViews of a ScoreContentListAdapter.ViewHolder by id when it is
 * built and nulls them on unbind. After unbind the target is null, so a second unbind throws
 * IllegalStateException.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ScoreContentListAdapter$ViewHolder_ViewBinding<T extends com.velvenor.managebuilding.adapter.ScoreContentListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ScoreContentListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup is required, so a layout that lacks one of these ids fails here rather than
        // leaving a null field for bindData to hit later.
        target.tvRewardKind = finder.findRequiredViewAsType(source, R.id.tv_rewardKind, "field 'tvRewardKind'", TextView.class);
        target.tvRewardContent = finder.findRequiredViewAsType(source, R.id.tv_rewardContent, "field 'tvRewardContent'", TextView.class);
        target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvRewardKind = null;
        target.tvRewardContent = null;
        target.tvScore = null;
        this.target = null;
    }
}
