/*
 * Shows one forum picture enlarged in a zoomable GestureImageView. newInstance packs four picture
 * paths and a type key into the arguments, and onCreate reads them back and hides the action bar.
 * onCreateView picks the single path that the type names and loads its download URL through the
 * shared Volley ImageLoader.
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

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.widget.GestureImageView;

/**
 *放大图片
 *
 */
public class CompanyForumPictureFragment extends BaseFragment {
	private String pictureA;
	private String pictureB;
	private String pictureC;
	private String pictureD;
	private String type;
	private ImageLoader imageLoader;
	
	public CompanyForumPictureFragment() {}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleCustom(R.string.companyForumName);
		imageLoader = RequestManager.getImageLoader();

		
		// newInstance stores these Strings with putSerializable, and getString still reads them
		// because the stored objects are Strings. A missing key yields null.
		pictureA=this.getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_PICTUREA");
		pictureB=this.getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_PICTUREB");
		pictureC=this.getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_PICTUREC");
		pictureD=this.getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_PICTURED");
		LogUtil.logWarn("mPictureA\\\\"+pictureA);
		LogUtil.logWarn("mPictureB\\\\"+pictureB);
		LogUtil.logWarn("mPictureC\\\\"+pictureC);
		LogUtil.logWarn("mPictureD\\\\"+pictureD);
		
		// The type must equal one of the four TYPEA to TYPED keys compared in onCreateView.
		type=this.getArguments().getString("com.velvenor.managebuilding.ui.TYPE");	
	
		// Hides the action bar so the picture is not covered; this is skipped when the host has
		// none.
		if(mActivity.getSupportActionBar() != null) {
			mActivity.getSupportActionBar().hide();
		}
		
	}
	public static Fragment newInstance(String PictureA,String PictureB,String PictureC,String PictureD,String type){
		Bundle data =new Bundle();
		data.putSerializable("com.velvenor.managebuilding.ui.EXTRA_PICTUREA", PictureA);
		data.putSerializable("com.velvenor.managebuilding.ui.EXTRA_PICTUREB", PictureB);
		data.putSerializable("com.velvenor.managebuilding.ui.EXTRA_PICTUREC", PictureC);
		data.putSerializable("com.velvenor.managebuilding.ui.EXTRA_PICTURED", PictureD);
		data.putSerializable("com.velvenor.managebuilding.ui.TYPE", type);
		
		Fragment fragment=new CompanyForumPictureFragment();
		fragment.setArguments(data);
		return fragment;		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_company_forum_picture, container, false);
		GestureImageView imageView=(GestureImageView) view.findViewById(R.id.tv_company_forum_picture_zoom);
		// Only the path named by the type is loaded. An unknown or null type, or an empty matching
		// path, leaves the image view blank. For example, type TYPEC with pictureC "a/b.jpg"
		// requests getFileDownUrl("a/b.jpg").
		if("com.velvenor.managebuilding.ui.TYPEA".equals(type)){
			if(!TextUtils.isEmpty(pictureA)){
				// The path goes to getFileDownUrl as received, without FileUtil.getFilePath.
				String url = ApiConst.getFileDownUrl(pictureA);	
				// Resource id 0 for both default and error means no placeholder or error image is
				// set, so the view stays empty until the bitmap arrives.
				ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, 0, 0);	
				imageLoader.get(url, listener);
			}
		}else if("com.velvenor.managebuilding.ui.TYPEB".equals(type)){
			if(!TextUtils.isEmpty(pictureB)){
				String url = ApiConst.getFileDownUrl(pictureB);	
				ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, 0, 0);	
				imageLoader.get(url, listener);
			}
		}else if("com.velvenor.managebuilding.ui.TYPEC".equals(type)){
			if(!TextUtils.isEmpty(pictureC)){
				String url = ApiConst.getFileDownUrl(pictureC);	
				ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, 0, 0);	
				imageLoader.get(url, listener);
			}
		}else if("com.velvenor.managebuilding.ui.TYPED".equals(type)){
			if(!TextUtils.isEmpty(pictureD)){
				String url = ApiConst.getFileDownUrl(pictureD);	
				ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, 0, 0);	
				imageLoader.get(url, listener);
			}
		}
		
		return view;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {		
		case android.R.id.home:
			// Up navigation runs only when a parent activity is declared, and the superclass
			// result is still returned.
			if (NavUtils.getParentActivityName(getActivity()) != null) {//第一步:若android中已经有向上跳转的方法，则此处不为null
				NavUtils.navigateUpFromSameTask(getActivity());                                                                                                                   //第二步：添加向上跳转的方法
			}
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
