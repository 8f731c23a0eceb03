/*
 * Shows the profile of the person who posted a forum answer. newInstance stores the answer in the
 * arguments, and onCreate copies the poster's name, picture path, mobile, department and email
 * into fields, plus the logged-in member's name from CurrentUser. onCreateView binds the views and
 * calls fillViews to copy those fields onto them, and the poster's photo is fetched asynchronously
 * through the shared Volley ImageLoader. The action bar title is set here, and the Up arrow
 * appears only when the host activity declares a parent.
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

/**发布人个人信息
 *
 */
public class CompanyForumPersonMessageFragment extends Fragment {
	private CurrentUser currentUser;
	private CompanyForumAnswer.actualObject answer;
	private String staffName;   //0：发布人
	private String picture;	//1：发布人图片地址
	private String mobile;	//2：手机号
	private String currentUserName;  //3:用户姓名
	private String deptName;	//4：单位名称
	private String email;   //5：电子邮件
	private ImageView photoView;	//头像
	private TextView nameView;		//名字
	private TextView remarkView;	//备注
	private TextView mobileView;	//电话
	private TextView deptView;		//单位名称
	private TextView emailView;		//邮箱
	private TextView currentUserView; //用户姓名
	private ImageLoader imageLoader;
	
	public CompanyForumPersonMessageFragment() {}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		// Up is shown only when the manifest gives the activity a parent, matching the check in
		// onOptionsItemSelected. The host must be a BaseVolleyActivity or the casts here throw.
		if(NavUtils.getParentActivityName(getActivity()) != null){
			((BaseVolleyActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		((BaseVolleyActivity)getActivity()).getSupportActionBar().setTitle(R.string.title_person_message);
		
		currentUser=currentUser.newInstance(getActivity());
		
		// Arguments must have been set by newInstance. If no answer is stored under this key,
		// every field stays null and setText(null) shows empty text.
		answer=(CompanyForumAnswer.actualObject) this.getArguments().get("com.velvenor.managebuilding.ui.EXTRA_VALUE");
		
		if(answer!=null){
			staffName=answer.getRegStaffName();
			picture=answer.getPicture();
			LogUtil.logWarn("111111111111"+staffName);
			mobile=answer.getMobile();
			// The user-name row shows the logged-in member, not anyone taken from the answer.
			currentUserName=currentUser.getMemberName();
			deptName=answer.getDeptName();
			email=answer.getEmail();
			
		}
			
		imageLoader = RequestManager.getImageLoader();
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_company_forum_person_message, container, false);
		photoView = (ImageView) view.findViewById(R.id.tv_company_forum_person_message_photo);
		nameView = (TextView) view.findViewById(R.id.tv_company_forum_person_message_name);
		remarkView = (TextView) view.findViewById(R.id.tv_company_forum_person_message_remark);
		mobileView = (TextView) view.findViewById(R.id.tv_company_forum_person_message_mobileNumber);
		currentUserView = (TextView) view.findViewById(R.id.tv_company_forum_person_message_username);
		deptView = (TextView) view.findViewById(R.id.tv_company_forum_person_message_deptName);
		emailView = (TextView) view.findViewById(R.id.tv_company_forum_person_message_ePostBox);
		
		fillViews();
		return view;
	}

	private void fillViews() {
		nameView.setText(staffName);
		remarkView.setText("");
		mobileView.setText(mobile);
		currentUserView.setText(currentUserName);
		deptView.setText(deptName);
		emailView.setText(email);	
		// Only a non-empty picture triggers a request; otherwise the photo view keeps its layout
		// image. The stored path is first turned into a file path and then into a download URL.
		if(!TextUtils.isEmpty(picture)){
			// This reassigns the field, so the converted value replaces the raw one for any later
			// call.
			picture=FileUtil.getFilePath(picture);			
			String url = ApiConst.getFileDownUrl(picture);	
			// The loading drawable serves both as the placeholder and as the image shown on error.
			ImageLoader.ImageListener listener1 = ImageLoader.getImageListener(	photoView, R.drawable.composition_loading, R.drawable.composition_loading);	
			imageLoader.get(url, listener1);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {		
		case android.R.id.home:
			if (NavUtils.getParentActivityName(getActivity()) != null) {//第一步:若android中已经有向上跳转的方法，则此处不为null
				NavUtils.navigateUpFromSameTask(getActivity());                                                                                                                   //第二步：添加向上跳转的方法
			}
			break;
		default:
			break;
		}
		// The superclass result is returned even after navigating Up, so the item is not reported
		// as consumed here.
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Wraps the answer as a Serializable argument under the same key onCreate reads, so it
	 * survives fragment re-creation.
	 */
	public static Fragment newInstance(CompanyForumAnswer.actualObject object){
		Bundle data=new Bundle();
		data.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", object);
		
		CompanyForumPersonMessageFragment fragment=new CompanyForumPersonMessageFragment();
		fragment.setArguments(data);
		return fragment;		
	}
	

}
