/*
 * Looks up the required lv_first ListView in source and stores it in the fragment's mLvFirst.
 * unbind clears that field and then the target, so a second unbind throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class CPlayerVPListFragment_ViewBinding<T extends CPlayerVPListFragment> implements Unbinder {
	protected T target;

	public CPlayerVPListFragment_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		target.mLvFirst = finder.findRequiredViewAsType(source, R.id.lv_first, "field 'mLvFirst'", ListView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mLvFirst = null;

		this.target = null;
	}
}
