/*
 * Looks up the icon, name and hint-count views of a PersonMenuChildAdapter.ViewHolder by id, and
 * unbind sets all three back to null. A null target marks a binding that was already cleared.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PersonMenuChildAdapter$ViewHolder_ViewBinding<T extends PersonMenuChildAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public PersonMenuChildAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // This fails if iv_icon is absent from source or is not an ImageView. The quoted name
        // appears in that error.
        target.mIvIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvResName = finder.findRequiredViewAsType(source, R.id.tv_res_name, "field 'mTvResName'", TextView.class);
        target.mTvHintNumber = finder.findRequiredViewAsType(source, R.id.tv_hint_number, "field 'mTvHintNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A repeated unbind throws, because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mIvIcon = null;
        target.mTvResName = null;
        target.mTvHintNumber = null;
        this.target = null;
    }
}
