/*
 * ButterKnife's binder for AssuranceFragment, which returns a new AssuranceFragment_ViewBinding
 * for each bind call.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssuranceFragment_ViewBinder implements ViewBinder<AssuranceFragment>{
	@Override public Unbinder bind(Finder finder, AssuranceFragment target, Object source){
		return new AssuranceFragment_ViewBinding<>(target, finder, source);
	}
}
