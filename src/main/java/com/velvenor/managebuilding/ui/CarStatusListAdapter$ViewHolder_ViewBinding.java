/*
 * Looks up the required tv_type_name TextView and cb_type_name CheckBox in a row view and stores
 * them in the holder. unbind nulls both and then the target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class CarStatusListAdapter$ViewHolder_ViewBinding<T extends CarStatusListAdapter.ViewHolder> implements Unbinder {
	protected T target;

	public CarStatusListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		target.tvTypeName = finder.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
		// The same id the holder returns from setCheckBoxId, so the bound field and the box
		// BaseMultiChoiceAdapter is told about are one view.
		target.cbTypeName = finder.findRequiredViewAsType(source, R.id.cb_type_name, "field 'cbTypeName'", CheckBox.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.tvTypeName = null;
		target.cbTypeName = null;

		this.target = null;
	}
}
