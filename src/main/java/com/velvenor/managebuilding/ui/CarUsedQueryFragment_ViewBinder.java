/*
 * Gives ButterKnife a binder that binds this fragment's four views by creating a
 * CarUsedQueryFragment_ViewBinding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarUsedQueryFragment_ViewBinder implements ViewBinder<CarUsedQueryFragment> {

	@Override
	public Unbinder bind(Finder finder, CarUsedQueryFragment target, Object source) {
		return new CarUsedQueryFragment_ViewBinding<>(target, finder, source);
    }

}
