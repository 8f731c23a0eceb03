/*
 * Finds the four SingleLineViewNew views of CarUsedQueryFragment in the given source and assigns
 * them to the fragment's fields, and unbind clears them again.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CarUsedQueryFragment_ViewBinding<T extends CarUsedQueryFragment> implements Unbinder {
	protected T target;
	public CarUsedQueryFragment_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Each id must resolve to a SingleLineViewNew. The quoted description names the field in
		// the error raised when it does not.
		target.tvBeginregDate = finder.findRequiredViewAsType(source, R.id.tvBeginregDate, "field 'tvBeginregDate'", SingleLineViewNew.class);
		target.tvEndregDate = finder.findRequiredViewAsType(source, R.id.tvEndregDate, "field 'tvEndregDate'", SingleLineViewNew.class);
		target.etCarNumber = finder.findRequiredViewAsType(source, R.id.etCarNumber, "field 'etCarNumber'", SingleLineViewNew.class);
		target.etCarUsedPerson = finder.findRequiredViewAsType(source, R.id.etCarUsedPerson, "field 'etCarUsedPerson'", SingleLineViewNew.class);
	}

	@Override
	public void unbind() {

		T target = this.target;
		// A second unbind throws, because the first one sets target to null at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvBeginregDate = null;
		target.tvEndregDate = null;
		target.etCarNumber = null;
		target.etCarUsedPerson = null;

		this.target = null;
	}

}
