/*
 * Finds the fragment's WebView and TextView by id when it is constructed and assigns them to the
 * target's fields. unbind clears them once.
 */
package com.velvenor.managebuilding.ui;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class AssuranceFragment_ViewBinding<T extends AssuranceFragment> implements Unbinder{
	protected T target;

	public AssuranceFragment_ViewBinding(T target, Finder finder, Object source){
		this.target=target;

		// findRequiredViewAsType fails, naming the field, when the view is missing or of another
		// type.
		target.mWvContent=finder.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
		target.mTvAssr=finder.findRequiredViewAsType(source, R.id.tv_assur, "field 'mTvAssr'", TextView.class);
	}

	@Override
	public void unbind(){
		T target=this.target;
		// A second unbind throws, because the first one already cleared target.
		if(target==null)
			throw new IllegalStateException("Bindings already cleared.");
		target.mWvContent=null;
		target.mTvAssr=null;
		this.target=null;
	}
}
