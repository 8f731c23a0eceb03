/*
 * Lists the replies to one problem report. The ProblemBackContent from the arguments supplies
 * mainId for the request that the base list class sends to getUrl with getparameters, ordered by
 * reg_date descending. resolveResponse parses the JSON with Gson into ProblemReplyOriginal and
 * shows its rows through a fresh adapter. A tap opens ProblemReplyDetailActivity with the chosen
 * reply under EXTRA_VALUE.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProblemReplyListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.ProblemBackOriginal.ProblemBackContent;
import com.velvenor.managebuilding.entity.ProblemReplyOriginal;
import com.velvenor.managebuilding.entity.ProblemReplyOriginal.ProblemReplyContent;

import java.util.ArrayList;
import java.util.HashMap;

public class ProblemReplyListFragment extends BaseListFragment{

	private ProblemReplyListAdapter adapter;
	public static final String EXTRA_VALUE = "com.velvenor.managebuilding.ui.ProblemReplyListFragment.extra_value";
	private ProblemBackContent backContent;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(R.string.upper_hetong_reply);
		// The key must match the one create() writes; getparameters later needs backContent to be
		// non-null.
		backContent = (ProblemBackContent) getArguments().getSerializable(
				"com.velvenor.managebuilding.ui.ProblemBackListFragment.EXTRA_VALUE");
	}

	@Override
	public void onViewCreated(View view,Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);
		// Zero divider height removes the separator lines between rows.
		mListview.setDividerHeight(0);
	}

	@Override
	public String getUrl(){
		return "/velvenorUI/customerRelationship/standard/customer/sysErrorReply/getList.ht";
	}

	@Override
	public HashMap<String,String> getparameters(){
		HashMap<String,String> parameters = new HashMap<String,String>();
		parameters.put("mainId", backContent.getId());
		parameters.put("orderField", "reg_date");
		parameters.put("orderSeq", "desc");
		return parameters;
	}

	@Override
	public void resolveResponse(String response){
		Gson gson = new Gson();
		ProblemReplyOriginal problemBackOriginal = gson.fromJson(response, ProblemReplyOriginal.class);
		// getRows may give null; showList then swaps in an empty list so the adapter is never
		// built from null.
		ArrayList<ProblemReplyContent> listAdd = problemBackOriginal.getRows();
		showList(listAdd);
	}

	private void showList(ArrayList<ProblemReplyContent> contentList){
		if(contentList==null){
			contentList=new ArrayList<ProblemReplyContent>();
		}
		// The adapter is built anew from each list it gets, so a reload shows the replies it brought.
		adapter = new ProblemReplyListAdapter(mActivity, contentList);
		setListAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onListItemClick(ListView l,View v,int position,long id){
		// The adapter index is one less than the list position, so position 1 maps to the first
		// reply.
		ProblemReplyContent content = adapter.getItem(position - 1);
		Intent intent = new Intent(getActivity(), ProblemReplyDetailActivity.class);
		intent.putExtra(EXTRA_VALUE, content);
		startActivityForResult(intent, 0);
	}

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		// Only request code -1 is handled. Result code 0 (RESULT_CANCELED) triggers volleyPost to
		// reload the list, and any other request code skips even the super call.
		if(requestCode==-1){
			if(resultCode==0){
				volleyPost();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Stores the problem under the key onCreate reads, so the list knows which mainId to query.
	 */
	public static ProblemReplyListFragment create(ProblemBackContent mContentList){
		Bundle bundle = new Bundle();
		bundle.putSerializable("com.velvenor.managebuilding.ui.ProblemBackListFragment.EXTRA_VALUE", mContentList);
		ProblemReplyListFragment fragment = new ProblemReplyListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
}
