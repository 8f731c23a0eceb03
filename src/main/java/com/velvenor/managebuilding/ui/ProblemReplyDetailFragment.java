/*
 * Shows one reply read-only. onCreate takes the ProblemReplyContent that create() stored in the
 * arguments, and onCreateView inflates the layout, finds the widgets, then fills them in. The
 * finish flag drives a disabled checkbox. Each of up to four attachment paths that is non-empty
 * makes its text view visible with the file name. Tapping an attachment opens a download dialog
 * for its full path, and the home button finishes the host activity.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.ProblemReplyOriginal.ProblemReplyContent;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProblemReplyDetailFragment extends BaseFragment implements View.OnClickListener{

	private ProblemReplyContent content;
	private MultiLinesViewNew contentView;
	private SingleLineViewNew remarkView;
	private SingleLineViewNew staffView;
	private SingleLineViewNew dateView;
	private CheckLineView finishCheck;
	private TextView resourceView1;
	private TextView resourceView2;
	private TextView resourceView3;
	private TextView resourceView4;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(R.string.reply_detail);
		// The key must match the one create() uses, or content is null and bindData fails.
		content = (ProblemReplyContent) getArguments().getSerializable(ProblemReplyListFragment.EXTRA_VALUE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup parent,Bundle savedInstanceState){
		View v = inflater.inflate(R.layout.fragment_problem_reply_detail, parent, false);
		// bindViews must run first, because bindData writes into the widget fields it sets.
		bindViews(v);
		bindData();
		return v;
	}

	private void bindData(){
		contentView.setTextContent(content.getReply());
		remarkView.setTextContent(content.getRemark());
		staffView.setTextContent(content.getRegStaffName());
		dateView.setTextContent(content.getRegDate());
		// The match ignores case: "t" checks the box and "f" clears it. Any other value, null
		// included, leaves the box as the layout set it.
		if("T".equalsIgnoreCase(content.getIfFinish())){
			finishCheck.getCbCheck().setChecked(true);
		}else if("F".equalsIgnoreCase(content.getIfFinish())){
			finishCheck.getCbCheck().setChecked(false);
		}
		// Disabled so the flag is display-only and can't be toggled here.
		finishCheck.getCbCheck().setEnabled(false);

		// A view whose path is empty keeps the visibility the layout gave it. FileUtil.getFileName
		// turns the stored path into the shown name.
		if(!TextUtils.isEmpty(content.getResourcePath1())){
			resourceView1.setVisibility(View.VISIBLE);
			resourceView1.setText(FileUtil.getFileName(content.getResourcePath1()));
		}
		if(!TextUtils.isEmpty(content.getResourcePath2())){
			resourceView2.setVisibility(View.VISIBLE);
			resourceView2.setText(FileUtil.getFileName(content.getResourcePath2()));
		}
		if(!TextUtils.isEmpty(content.getResourcePath3())){
			resourceView3.setVisibility(View.VISIBLE);
			resourceView3.setText(FileUtil.getFileName(content.getResourcePath3()));
		}
		if(!TextUtils.isEmpty(content.getResourcePath4())){
			resourceView4.setVisibility(View.VISIBLE);
			resourceView4.setText(FileUtil.getFileName(content.getResourcePath4()));
		}

		// All four views get the listener even when their path is empty, but downloadResource
		// ignores empty paths, so such a tap does nothing.
		resourceView1.setOnClickListener(this);
		resourceView2.setOnClickListener(this);
		resourceView3.setOnClickListener(this);
		resourceView4.setOnClickListener(this);
	}

	private void bindViews(View v){
		contentView = (MultiLinesViewNew) v.findViewById(R.id.contentView);
		remarkView = (SingleLineViewNew) v.findViewById(R.id.remarkView);
		staffView = (SingleLineViewNew) v.findViewById(R.id.staffView);
		dateView = (SingleLineViewNew) v.findViewById(R.id.dateView);
		finishCheck = (CheckLineView) v.findViewById(R.id.finishCheck);
		resourceView1 = (TextView) v.findViewById(R.id.resourceView1);
		resourceView2 = (TextView) v.findViewById(R.id.resourceView2);
		resourceView3 = (TextView) v.findViewById(R.id.resourceView3);
		resourceView4 = (TextView) v.findViewById(R.id.resourceView4);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		boolean result;
		switch (item.getItemId()) {
			// The up/home button closes the whole host activity rather than popping the fragment.
			case android.R.id.home:
				getActivity().finish();
				result = true;
			break;
			default:
				result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	/**
	 * Wraps the reply in arguments under ProblemReplyListFragment.EXTRA_VALUE, the key onCreate
	 * reads back.
	 */
	public static ProblemReplyDetailFragment create(ProblemReplyContent mContentList){
		ProblemReplyDetailFragment fragment = new ProblemReplyDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(ProblemReplyListFragment.EXTRA_VALUE, mContentList);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onClick(View v){
		// Each view id maps to the path with the same number, so view 3 downloads resource path 3.
		switch (v.getId()) {
			case R.id.resourceView1:
				downloadResource(content.getResourcePath1());
			break;
			case R.id.resourceView2:
				downloadResource(content.getResourcePath2());
			break;
			case R.id.resourceView3:
				downloadResource(content.getResourcePath3());
			break;
			case R.id.resourceView4:
				downloadResource(content.getResourcePath4());
			break;
		}
	}

	/**
	 * The dialog gets an empty first argument and an empty fragment tag; only the full path
	 * carries the file.
	 */
	private void downloadResource(String fullPath){
		if(!TextUtils.isEmpty(fullPath)){
			ExtraDownLoadDialogFragment.newInstance("", fullPath).show(getActivity().getSupportFragmentManager(), "");
		}
	}
}
