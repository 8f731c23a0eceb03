/*
 * Shows a forum author's profile. Name, avatar, phone, department and email come from the answer
 * object in the arguments, while the group name comes from the signed-in user. newInstance stores
 * that object under EXTRA_VALUE, and onCreate copies its fields into strings. onCreateView finds
 * the views and bindViews fills them, starting an avatar download through Volley's ImageLoader
 * when a picture path is present.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.CompanyForumAnswer;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;

public class KnowledgeForumPersonInfoFragment extends Fragment {
	private TextView nameView;
	private ImageView avatarView;
	private TextView TitleView;
	private TextView memberView;
	private TextView deptView;
	private TextView mobileView;
	private TextView emailView;

	/**
	 * Read from the arguments that newInstance stored under EXTRA_VALUE.
	 */
	private CompanyForumAnswer.actualObject person;
	private ImageLoader imageLoader;
	private String picture;
	//姓名，部门，集团
	private String name;
	private String mobile;
	private String deptName;
	private String memberName;
	private String email;
	private CurrentUser currentUser;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		if (NavUtils.getParentActivityName(getActivity()) != null) {
			((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.actionbar_personinfo);
		currentUser = CurrentUser.newInstance(getActivity());
		person = (CompanyForumAnswer.actualObject) getArguments()
				.get("com.velvenor.managebuilding.ui.EXTRA_VALUE");

		// With no object in the arguments, the strings stay null and bindViews sets empty text.
		if (person != null) {
			name = person.getRegStaffName();
			picture = person.getPicture();
			LogUtil.logWarn("111111111111" + name);
			mobile = person.getMobile();
			// The group shown is the signed-in user's, not the author's.
			memberName = currentUser.getMemberName();
			deptName = person.getDeptName();
			email = person.getEmail();
		}
		// Taken in onCreate so it is ready when bindViews runs from onCreateView.
		imageLoader = RequestManager.getImageLoader();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_personinfo, parent,
					false);
		avatarView = (ImageView) view.findViewById(R.id.id_personinfo_avatar);
		nameView = (TextView) view.findViewById(R.id.id_personinfo_name);
		TitleView = (TextView) view.findViewById(R.id.id_personinfo_title);
		mobileView = (TextView) view.findViewById(R.id.id_personinfo_mobile);
		memberView = (TextView) view.findViewById(R.id.id_personinfo_member);
		deptView = (TextView) view.findViewById(R.id.id_personinfo_dept);
		emailView = (TextView) view.findViewById(R.id.id_personinfo_email);
		bindViews();
		return view;
	}

	private void bindViews() {
		nameView.setText(name);
		// The title line is always left blank.
		TitleView.setText("");
		mobileView.setText(mobile);
		memberView.setText(memberName);
		deptView.setText(deptName);
		emailView.setText(email);
		// A null or empty picture skips the download, leaving the avatar as the layout defines it.
		if (!TextUtils.isEmpty(picture)) {
			// The stored path becomes a file path, then a download URL; the listener shows
			// header_male while loading and on error.
			picture = FileUtil.getFilePath(picture);
			String urlPhotoPath = ApiConst.getFileDownUrl(picture);
			ImageLoader.ImageListener listener = ImageLoader.getImageListener(avatarView,
					R.drawable.header_male, R.drawable.header_male);
			imageLoader.get(urlPhotoPath, listener);
	}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up navigation happens only when a parent activity is declared; otherwise the item
			// falls through to super.
			if (NavUtils.getParentActivityName(getActivity()) != null) {
				NavUtils.navigateUpFromSameTask(getActivity());
			}
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Packs the answer into the arguments under EXTRA_VALUE, where onCreate reads it back.
	 */
	public static Fragment newInstance(CompanyForumAnswer.actualObject post) {
		Bundle args = new Bundle();
		args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", post);
		KnowledgeForumPersonInfoFragment fragment = new KnowledgeForumPersonInfoFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
