/*
 * List screen with a search box header that filters locally. As the text changes, the items of
 * mListOriginal that match the keyword on the fields named by setQueryField are copied into
 * mListTemp, and the adapter is rebuilt. Picking an item returns it to the calling activity as
 * EXTRA_ITEM and finishes the host activity.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.ui.SimpleListFragment;
import com.velvenor.managebuilding.utils.LocalSearch;

public abstract class BaseSearchListFragment<T> extends SimpleListFragment {

	
	public static final String EXTRA_ITEM 			= "com.velvenor.managebuilding.base.BaseSearchListFragment.EXTRA_ITEM";
	protected EditText		mSearchEt;

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		LayoutInflater inflater = getLayoutInflater(savedInstanceState);

		View head = inflater.inflate(R.layout.item_search_header_edit, mListview, false);
		mSearchEt = (EditText) head.findViewById(R.id.filter_edit);
	
		ImageSpan	searchDraw			= new ImageSpan(mActivity, R.drawable.ic_search_gray);
		// The span over index 0 to 1 turns the first of the three leading spaces into the search
		// icon. The other two spaces pad the hint text.
		SpannableString spannableString	= new SpannableString("   搜索");
		spannableString.setSpan(searchDraw, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		mSearchEt.setHint(spannableString);
		mSearchEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// While the source list is null or empty, nothing is filtered and mListTemp keeps
				// its contents. An empty query restores the full list.
				if(mListOriginal!=null&&mListOriginal.size()!=0) {
					mListTemp.clear();
					if(TextUtils.isEmpty(s)) {
						mListTemp.addAll(mListOriginal);
					}else{
						String keyword	= s.toString();
						String[]	fields	= setQueryField();
						mListTemp.addAll(LocalSearch.searchList(keyword, mListOriginal, fields));
					}
					setAdapter();
					// Focus is requested again after setAdapter, so typing continues in the search
					// box.
					mSearchEt.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
								
			}
			
		});

		// The header is added after super.initView, which the lines above use for mListview and
		// mActivity.
		mListview.addHeaderView(head);
	}
	
	protected abstract String[] setQueryField();
	

	/**
	 * Only BaseModel items are attached as EXTRA_ITEM; any other item returns RESULT_OK with no
	 * extra. Finishing the host activity delivers the result to whichever activity started it.
	 */
	protected void select(T item) {
		Intent intent = new Intent();
		if(item instanceof BaseModel){
			intent.putExtra(EXTRA_ITEM, (BaseModel) item);
		}

		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

}
